/*
 * Deferred task that refreshes one entry of the cutout activity's menu adapter; the constructor
 * takes the index before the activity, unlike the batch variant.
 */
package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;

public final class CutoutRefreshRunnable implements Runnable {
    public final CutoutActivity activity;
    public final int index;

    public CutoutRefreshRunnable(int i, CutoutActivity cutoutActivity) {
        this.activity = cutoutActivity;
        this.index = i;
    }

    @Override
    public final void run() {
        int i = CutoutActivity.DEFAULT_FROM;
        this.activity.getMenuAdapter().refresh(this.index);
    }
}
