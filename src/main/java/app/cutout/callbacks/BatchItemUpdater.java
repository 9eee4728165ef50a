/*
 * Sets the enabled state of one batch item in the activity's adapter when run, keyed by the item's
 * id rather than its position.
 */
package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity;

import app.cutout.model.BatchImageItem;

public final class BatchItemUpdater implements Runnable {
    public final LorroVexActivity activity;
    public final BatchImageItem item;
    public final boolean enabled;

    public BatchItemUpdater(LorroVexActivity activity, BatchImageItem item, boolean enabled) {
        this.activity = activity;
        this.item = item;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        // Only the id and the flag are passed; the item object itself is not handed over.
        this.activity.getAdapter().setItemState(this.item.id, this.enabled);
    }
}
