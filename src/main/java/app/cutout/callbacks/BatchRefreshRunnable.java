/*
 * Deferred task that asks the batch activity's menu adapter to refresh the entry at the index
 * captured at construction, so the refresh can be posted and run later.
 */
package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity;

public final class BatchRefreshRunnable implements Runnable {
    public final LorroVexActivity activity;
    public final int index;

    public BatchRefreshRunnable(LorroVexActivity lorroVexActivity, int i) {
        this.activity = lorroVexActivity;
        this.index = i;
    }

    @Override
    public final void run() {
        int i = LorroVexActivity.defaultIndex;
        this.activity.getMenuAdapter().refresh(this.index);
    }
}
