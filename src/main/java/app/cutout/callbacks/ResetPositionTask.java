/*
 * Runnable that sets the cutout activity's selectedPosition to -1 unless the activity has already
 * been destroyed; it does the same work as MultiTask type 0.
 */
package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;

public final class ResetPositionTask implements Runnable {
    public final CutoutActivity activity;

    public ResetPositionTask(CutoutActivity cutoutActivity) {
        this.activity = cutoutActivity;
    }

    @Override
    public final void run() {
        int i = CutoutActivity.DEFAULT_FROM;
        CutoutActivity cutoutActivity = this.activity;
        if (cutoutActivity.isDestroyed()) return;
        cutoutActivity.selectedPosition = -1;
    }
}
