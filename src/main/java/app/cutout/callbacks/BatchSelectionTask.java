package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity;

import app.cutout4.LorroVexItem;

public final class BatchSelectionTask implements Runnable {
    public final LorroVexActivity activity;
    public final LorroVexItem item;
    public final boolean selected;

    public BatchSelectionTask(LorroVexActivity lorroVexActivity, LorroVexItem lorroVexItem, boolean z) {
        this.activity = lorroVexActivity;
        this.item = lorroVexItem;
        this.selected = z;
    }

    @Override
    public final void run() {
        // The item is matched by its uniqueId, not by its list position.
        this.activity.getAdapter().markItemFailed(this.item.getUniqueId(), this.selected);
    }
}
