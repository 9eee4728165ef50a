/*
 * Click handler for a history row: in selection mode it toggles the item in the adapter's shared
 * selected list and updates the row's check mark; otherwise it passes the item and the adapter's
 * current snapshot items to the adapter's listener, skipping broken images.
 */
package app.cutout.history;

import android.view.View;

import com.melvovan.common.cutout.data.ImageHistoryData;

import java.util.ArrayList;

public final class HistoryItemClickListener implements View.OnClickListener {
    public final HistoryAdapter adapter;
    public final ImageHistoryData item;
    public final HistoryAdapter.HistoryViewHolder holder;

    public HistoryItemClickListener(HistoryAdapter adapter, ImageHistoryData item, HistoryAdapter.HistoryViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ArrayList selectedItems = adapter.getSelectedItems();
        if (adapter.getSelectionMode()) {
            if (selectedItems.contains(item)) {
                selectedItems.remove(item);
            } else {
                selectedItems.add(item);
            }
            // The check state is read back from the list after the toggle, so the row matches what
            // was stored.
            holder.getBinding().checkedTv.setChecked(selectedItems.contains(item));
        } else if (item.getImageBroken()) {
            // Ignore broken images
        } else {
            adapter.getListener().invoke(item, adapter.snapshot().getItems());
        }
    }
}
