/*
 * Runnable that updates the preview activity's menu sheet for a fragment being shown, choosing the
 * background type and sheet state from the fragment's class. It does nothing once the activity is
 * destroyed. In the size and color picker cases it also sets flags on the transform view.
 */
package app.cutout.callbacks;

import androidx.fragment.app.Fragment;

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity;

import app.cutout.watermark.ColorPickerFragment;
import app.cutout.watermark.CutoutScaleFragment;
import app.cutout.watermark.CalneMexFragment;
import app.cutout.watermark.RemoveWatermarkFragment;
import cutout.callback.BackgroundType;

public final class ShowPreviewMenuTask implements Runnable {
    public final CutoutPreviewActivity activity;
    public final Fragment fragment;

    public ShowPreviewMenuTask(CutoutPreviewActivity cutoutPreviewActivity, Fragment fragment) {
        this.activity = cutoutPreviewActivity;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        CutoutPreviewActivity cutoutPreviewActivity = this.activity;
        if (cutoutPreviewActivity.isDestroyed()) return;
        Fragment fragment = this.fragment;
        // The checks run in order and only the first match applies; a fragment of any other class
        // changes nothing.
        if (fragment instanceof CalneMexFragment) {
            cutoutPreviewActivity.updateMenuSheetState(BackgroundType.TYPE_CUTOUT_SIZE, 4);
            cutoutPreviewActivity.getBinding().transformView.setShowMenuType(0);
        } else if (fragment instanceof ColorPickerFragment) {
            // Only the color picker branch uses state 3; every other branch uses 4.
            cutoutPreviewActivity.updateMenuSheetState(BackgroundType.TYPE_COLOR_PICKER, 3);
            cutoutPreviewActivity.getBinding().transformView.setThirdLevelMenuShown(true);
        } else if (fragment instanceof RemoveWatermarkFragment) {
            cutoutPreviewActivity.updateMenuSheetState(BackgroundType.TYPE_WATERMARK, 4);
        } else if (fragment instanceof CutoutScaleFragment) {
            cutoutPreviewActivity.updateMenuSheetState(BackgroundType.TYPE_DEFAULT, 4);
        }
    }
}
