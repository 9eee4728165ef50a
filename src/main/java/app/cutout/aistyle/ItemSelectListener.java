/*
 * Single-selection click handler for one row: it moves the adapter's selectedPosition to this row,
 * redraws both the old and new rows, then reports the choice through the adapter's callbacks.
 */
package app.cutout.aistyle;

import android.view.View;

import app.batch.FaceItem;

public final class ItemSelectListener implements View.OnClickListener {
    public final RaldeRaState adapter;
    public final int position;
    public final FaceItem callback;

    public ItemSelectListener(RaldeRaState adapter, int position, FaceItem callback) {
        this.adapter = adapter;
        this.position = position;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        // Tapping the row that is already selected does nothing, so callbacks fire only on a
        // change.
        if (this.adapter.selectedPosition != this.position) {
            int previous = this.adapter.selectedPosition;
            this.adapter.selectedPosition = this.position;
            this.adapter.notifyItemChanged(previous);
            this.adapter.notifyItemChanged(this.adapter.selectedPosition);
            // In mode 0, row 0 is a none entry: with row 2 selected, tapping row 0 redraws rows 2
            // and 0 and calls onNoneSelected instead of onItemSelected.
            if (this.adapter.mode == 0 && this.position == 0) {
                this.adapter.onNoneSelected.invoke();
            } else if (this.callback != null) {
                this.adapter.onItemSelected.invoke(this.callback);
            }
        }
    }
}
