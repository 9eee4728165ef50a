/*
 * Deferred task that resets the cutout activity's pendingIndex to -1.
 */
package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;

public final class CutoutResetRunnable implements Runnable {
    public final CutoutActivity activity;

    public CutoutResetRunnable(CutoutActivity cutoutActivity) {
        this.activity = cutoutActivity;
    }

    @Override
    public final void run() {
        int i = CutoutActivity.DEFAULT_FROM;
        CutoutActivity cutoutActivity = this.activity;
        // Returns early once the activity is destroyed, so a task that runs late leaves the
        // activity untouched.
        if (cutoutActivity.isDestroyed()) {
            return;
        }
        cutoutActivity.pendingIndex = -1;
    }
}
