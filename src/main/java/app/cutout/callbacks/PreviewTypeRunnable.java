package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity;

public final class PreviewTypeRunnable implements Runnable {
    public final CutoutPreviewActivity activity;
    public final int menuType;

    public PreviewTypeRunnable(final CutoutPreviewActivity activity, final int menuType) {
        this.activity = activity;
        this.menuType = menuType;
    }

    @Override
    public final void run() {
        // menuType goes to the menu sheet's peek height unchanged, and this runs without a destroyed
        // check.
        this.activity.getBottomSheetBehavior().setPeekHeight(this.menuType);
    }
}
