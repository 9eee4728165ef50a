/*
 * Resets the activity's currentPosition to -1 when run, skipping the reset once the activity is
 * destroyed.
 */
package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;

public final class ResetPositionRunnable implements Runnable {
    public final CutoutActivity activity;

    public ResetPositionRunnable(final CutoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        CutoutActivity activity = this.activity;
        if (!activity.isDestroyed()) {
            // Unlike CutoutViewReveal, this leaves currentView unchanged.
            activity.currentPosition = -1;
        }
    }
}
