/*
 * Lines up the four pro-description views on one text size. It records each view's size, tracks
 * the smallest, and notes whether any view differs from the first. If all match, nothing changes.
 * Otherwise every view turns auto-sizing off and takes the smallest size in pixels. For example,
 * sizes 42, 42, 36 and 42 give 36 for all four.
 */
package app.vip;

import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import com.melvovan.drararix.module.vip.ui.VipActivity;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

// Gives all pro descriptions the smallest auto-sized text size when their sizes differ.
public final class ProDescAutoSizeRunnable implements Runnable {

    public final VipActivity activity;

    public ProDescAutoSizeRunnable(VipActivity vipActivity) {
        this.activity = vipActivity;
    }

    @Override
    public final void run() {
        VipActivity vipActivity = this.activity;
        ArrayList<AppCompatTextView> arrayList = CollectionsKt.arrayListOf(vipActivity.getBinding().proDescTv1, vipActivity.getBinding().proDescTv2, vipActivity.getBinding().proDescTv3, vipActivity.getBinding().proDescTv4);
        boolean sameSize = true;
        // The first view seeds the minimum and is also compared with itself in the loop, which
        // changes nothing.
        float textSize = vipActivity.getBinding().proDescTv1.getTextSize();
        Iterator<AppCompatTextView> it = arrayList.iterator();
        while (it.hasNext()) {
            AppCompatTextView appCompatTextView = it.next();
            if (appCompatTextView.getTextSize() != vipActivity.getBinding().proDescTv1.getTextSize()) {
                sameSize = false;
            }
            if (appCompatTextView.getTextSize() < textSize) {
                textSize = appCompatTextView.getTextSize();
            }
        }
        // When every size already matches, auto-sizing stays on and no layout is requested.
        if (!sameSize) {
            for (AppCompatTextView appCompatTextView2 : arrayList) {
                // While auto-sizing is on, setTextSize does not change the size, so it must be
                // switched off first.
                TextViewCompat.setAutoSizeTextTypeWithDefaults(appCompatTextView2, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
                // Pixels, matching the pixel value that getTextSize returns.
                appCompatTextView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                // A new layout pass is needed so each view is measured at the new size.
                appCompatTextView2.requestLayout();
            }
        }
    }
}
