/*
 * Runnable that, when run, asks the batch activity's adapter to mark one item as failed, passing
 * along whether the failure came from cancellation.
 */
package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity;

import app.cutout4.LorroVexItem;

public final class MarkItemFailedTask implements Runnable {
    public final LorroVexActivity activity;
    public final LorroVexItem item;
    /**
     * Forwarded unchanged as the adapter's second argument.
     */
    public final boolean isCancel;

    public MarkItemFailedTask(LorroVexActivity lorroVexActivity, LorroVexItem lorroVexItem, boolean isCancel) {
        this.activity = lorroVexActivity;
        this.item = lorroVexItem;
        this.isCancel = isCancel;
    }

    @Override
    public final void run() {
        // The item is matched by its uniqueId, not by its list position.
        this.activity.getAdapter().markItemFailed(this.item.getUniqueId(), this.isCancel);
    }
}
