/*
 * Runnable that sets the batch activity's sheet peek height to a value captured at construction,
 * so the height change can be posted and applied later.
 */
package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity;

public final class BatchProgressTask implements Runnable {
    public final LorroVexActivity activity;
    public final int peekHeight;

    public BatchProgressTask(LorroVexActivity lorroVexActivity, int i) {
        this.activity = lorroVexActivity;
        this.peekHeight = i;
    }

    @Override
    public final void run() {
        int i = LorroVexActivity.DEFAULT_STATE;
        this.activity.getSheetBehavior().setPeekHeight(this.peekHeight);
    }
}
