/*
 * Smoothly scrolls the activity's layer list back to its first position when run.
 */
package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;

public final class ScrollLayersToTopRunnable implements Runnable {
    public final CutoutActivity activity;

    public ScrollLayersToTopRunnable(final CutoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        CutoutActivity activity = this.activity;
        // Position 0 is the first item, and the scroll is animated rather than a jump.
        activity.getBinding().layersRecycler.smoothScrollToPosition(0);
    }
}
