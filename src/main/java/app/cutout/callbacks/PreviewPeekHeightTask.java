/*
 * Runnable that sets the preview activity's bottom sheet peek height to a value fixed at
 * construction, so the height can be applied later, for example after a post.
 */
package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity;

public final class PreviewPeekHeightTask implements Runnable {
    public final CutoutPreviewActivity activity;
    public final int peekHeight;

    public PreviewPeekHeightTask(CutoutPreviewActivity cutoutPreviewActivity, int peekHeight) {
        this.activity = cutoutPreviewActivity;
        this.peekHeight = peekHeight;
    }

    @Override
    public final void run() {
        this.activity.getBottomSheetBehavior().setPeekHeight(this.peekHeight);
    }
}
