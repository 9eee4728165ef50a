/*
 * Two-argument callback for the background preview screen. It first pushes the saving flag into
 * the pager adapter, then, for a non-zero code, saves the current image, requesting write
 * permission first on older Android.
 */
package app.taltalix;

import android.os.Build;

import com.melvovan.drararix.module.cutout.ui.ai_background.BackgroundImagePreviewActivity;

import app.cutout.aistyle.ViewPagerAdapter;
import app.util.MultiImageHelper;

import java.util.ArrayList;

public final class StoragePermissionHandler implements kotlin.jvm.functions.Function2 {
    public final BackgroundImagePreviewActivity activity;

    public StoragePermissionHandler(BackgroundImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int intValue = ((Integer)o).intValue();
        boolean booleanValue = ((Boolean)o1).booleanValue();
        ArrayList backgroundItems = BackgroundImagePreviewActivity.backgroundItems;
        BackgroundImagePreviewActivity activity = this.activity;
        ViewPagerAdapter adapter = activity.getViewPagerAdapter();
        // The pager redraws with the new saving flag even when the code is 0 and nothing is saved.
        adapter.saving = booleanValue;
        adapter.notifyDataSetChanged();
        if (intValue != 0) {
            // API levels below 30 go through a write storage permission request with a preview
            // callback, while 30 and up save directly.
            if (Build.VERSION.SDK_INT < 30) {
                app.util.ArouterNavigator.requestPermissions(
                        activity,
                        MultiImageHelper.singletonListOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                        new PreviewPaintProvider(activity, 0)
                );
            } else {
                activity.saveCurrentImage();
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
