/*
 * Adjusts the preview activity's menu, when run, for whichever fragment was just shown. The
 * fragment's type picks a background type and a second argument for applyMenuHeight, and two of
 * the types also set a flag on transformView. Nothing happens if the activity is destroyed or the
 * fragment matches none of the four types.
 */
package app.cutout.callbacks;

import androidx.fragment.app.Fragment;

import com.melvovan.drararix.module.cutout.databinding.CutoutActivityPreviewBinding;
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity;

import app.cutout.ui.CutoutBgColorPickerFragment;
import app.cutout.ui.CutoutScaleFragment;
import app.cutout.ui.CalneMexFragment;
import app.cutout.ui.RemoveWatermarkFragment;
import app.gesture.BackgroundType;

public final class PreviewMenuTypeRunnable implements Runnable {
    public final CutoutPreviewActivity activity;
    public final Fragment fragment;

    public PreviewMenuTypeRunnable(final CutoutPreviewActivity activity, final Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        CutoutPreviewActivity activity = this.activity;
        // A run that arrives after the activity is destroyed changes nothing.
        if (!activity.isDestroyed()) {
            Fragment fragment = this.fragment;
            if (fragment instanceof CalneMexFragment) {
                activity.applyMenuHeight(BackgroundType.TYPE_CUTOUT_SIZE, 4);
                ((CutoutActivityPreviewBinding) activity.getBinding()).transformView.setShowMenuType(0);
            } else if (fragment instanceof CutoutBgColorPickerFragment) {
                // Only the colour picker passes 3 as the second argument, and it also marks the
                // third-level menu as shown.
                activity.applyMenuHeight(BackgroundType.TYPE_COLOR_PICKER, 3);
                ((CutoutActivityPreviewBinding) activity.getBinding()).transformView.setThirdLevelMenuShown(true);
            } else if (fragment instanceof RemoveWatermarkFragment) {
                // The watermark and scale fragments only resize the menu and leave transformView's
                // flags alone.
                activity.applyMenuHeight(BackgroundType.TYPE_WATERMARK, 4);
            } else if (fragment instanceof CutoutScaleFragment) {
                activity.applyMenuHeight(BackgroundType.TYPE_DEFAULT, 4);
            }
        }
    }
}
