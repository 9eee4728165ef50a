/*
 * Single-selection click handler for a designer model row: it moves the adapter's selected
 * position to this row and reports the row's model type.
 */
package app.main.designer;

import android.view.View;

public final class ItemSelectClickListener implements View.OnClickListener {
    public final DesignerModelAdapter adapter;
    public final DesignerModelData item;
    public final int position;

    public ItemSelectClickListener(DesignerModelAdapter adapter, int position, DesignerModelData item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        DesignerModelAdapter modelAdapter = this.adapter;
        int previousPosition = modelAdapter.selectedPosition;
        int newPosition = this.position;
        // Clicking the row that is already selected does nothing, so the callback fires only on a
        // change.
        if (previousPosition != newPosition) {
            modelAdapter.selectedPosition = newPosition;
            // Both rows are redrawn; e.g. moving from 0 to 3 refreshes rows 0 and 3.
            modelAdapter.notifyItemChanged(previousPosition);
            modelAdapter.notifyItemChanged(modelAdapter.selectedPosition);
            modelAdapter.callback.invoke(this.item.modelType);
        }
    }
}
