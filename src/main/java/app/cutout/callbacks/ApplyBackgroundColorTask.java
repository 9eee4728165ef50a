/*
 * Runnable that applies a stored color string to the cutout activity's background fragment when it
 * runs, so the color change can be posted and run later.
 */
package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;

public final class ApplyBackgroundColorTask implements Runnable {
    public final CutoutActivity activity;
    public final String color;

    public ApplyBackgroundColorTask(CutoutActivity cutoutActivity, String color) {
        this.activity = cutoutActivity;
        this.color = color;
    }

    @Override
    public final void run() {
        CutoutActivity cutoutActivity = this.activity;
        // When the fragment is not attached, the color is dropped rather than kept for later.
        if (cutoutActivity.getBackgroundFragment().isAdded()) {
            cutoutActivity.getBackgroundFragment().applyColor(this.color);
        }
    }
}
