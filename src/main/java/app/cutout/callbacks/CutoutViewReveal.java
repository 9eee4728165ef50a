/*
 * Makes the given view the activity's current view and resets currentPosition to -1 when run,
 * unless the activity is destroyed.
 */
package app.cutout.callbacks;

import android.view.View;

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;

public final class CutoutViewReveal implements Runnable {
    public final CutoutActivity activity;
    public final View view;

    public CutoutViewReveal(final CutoutActivity activity, final View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void run() {
        CutoutActivity activity = this.activity;
        if (!activity.isDestroyed()) {
            activity.currentView = this.view;
            // This is the same -1 reset value that ResetPositionRunnable writes.
            activity.currentPosition = -1;
        }
    }
}
