/*
 * Runnable that refreshes the cutout activity's watermark controller only while the activity is
 * not destroyed, so a delayed post cannot reach a torn-down screen.
 */
package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;

public final class RefreshCutoutTask implements Runnable {
    public final CutoutActivity activity;

    public RefreshCutoutTask(CutoutActivity cutoutActivity) {
        this.activity = cutoutActivity;
    }

    @Override
    public final void run() {
        int i = CutoutActivity.DEFAULT_FROM;
        CutoutActivity cutoutActivity = this.activity;
        if (cutoutActivity.isDestroyed()) return;
        cutoutActivity.getWatermarkController().refresh();
    }
}
