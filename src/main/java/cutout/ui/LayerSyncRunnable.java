/*
 * Runnable that walks the adapter's items and copies each one's current state into its temp state;
 * nothing else in the adapter changes.
 */
package cutout.ui;

import app.cutout4.LorroVexItem;

public final class LayerSyncRunnable implements Runnable {
    public final LorroVexAdapter adapter;

    public LayerSyncRunnable(LorroVexAdapter lorroVexAdapter) {
        this.adapter = lorroVexAdapter;
    }

    @Override
    public final void run() {
        // Store each item's current state as its previous one.
        for (LorroVexItem item : this.adapter.getItems()) {
            item.setTempState(item.getCurrentState());
        }
    }
}
