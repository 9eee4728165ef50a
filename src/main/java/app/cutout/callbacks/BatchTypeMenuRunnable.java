/*
 * Shows the panel for a stored background type, with 4 as the second argument, when run.
 */
package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity;

import app.gesture.BackgroundType;

public final class BatchTypeMenuRunnable implements Runnable {
    public final LorroVexActivity activity;
    public final BackgroundType menuItem;

    public BatchTypeMenuRunnable(final LorroVexActivity activity, final BackgroundType menuItem) {
        this.activity = activity;
        this.menuItem = menuItem;
    }

    @Override
    public final void run() {
        LorroVexActivity activity = this.activity;
        // If the activity is already destroyed when this runs, nothing happens.
        if (!activity.isDestroyed()) {
            activity.showPanel(this.menuItem, 4);
        }
    }
}
