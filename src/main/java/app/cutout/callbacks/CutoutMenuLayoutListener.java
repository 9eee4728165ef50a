/*
 * Sizes the activity's blank view to match the cutout menu sheet once layout has run. It is
 * registered as a layout-change listener and removes itself on the first callback, so each
 * registration sets the height once. The height is the sum of menuOffset, the sheet's laid-out
 * height and bottomBarInset. Reassigning the params afterwards is what requests a new layout,
 * since editing the height field alone does not.
 */
package app.cutout.callbacks;

import android.view.View;
import android.view.ViewGroup;

import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBinding;
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;

public final class CutoutMenuLayoutListener implements View.OnLayoutChangeListener {
    public final CutoutActivity activity;

    public CutoutMenuLayoutListener(final CutoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLayoutChange(
            final View view,
            final int left,
            final int top,
            final int right,
            final int bottom,
            final int oldLeft,
            final int oldTop,
            final int oldRight,
            final int oldBottom
    ) {
        // Removing first makes this one-shot; otherwise it would run again on every later layout
        // of the view.
        view.removeOnLayoutChangeListener(this);
        CutoutActivity activity = this.activity;
        // The sheet height is read inside the layout callback because it is only known after the
        // sheet has been laid out.
        ViewGroup.LayoutParams layoutParams = ((CutoutActivityBinding) activity.getBinding()).blankView.getLayoutParams();
        int offset = activity.menuOffset;
        CutoutActivityBinding binding = (CutoutActivityBinding) activity.getBinding();
        // Blank view height is menuOffset plus sheet height plus bottomBarInset, e.g. 40 + 300 + 24
        // = 364 px.
        layoutParams.height = offset + binding.cutoutMenuSheetLayout.getHeight() + activity.bottomBarInset;
        ((CutoutActivityBinding) activity.getBinding()).blankView.setLayoutParams(layoutParams);
    }
}
