/*
 * Click handler that selects its row in a result adapter, refreshes the previous and new rows, and
 * passes the chosen position, boxed, to the adapter's listener.
 */
package app.cutout.adapter;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final PaintResultAdapter owner;
    public final int position;

    public PositionClickListener(PaintResultAdapter paintResultAdapter, int i) {
        this.owner = paintResultAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.owner.selectedPosition;
        int i2 = this.position;
        // A repeat click on the selected row is ignored, so the listener is not called again.
        if (i == i2) {
            return;
        }
        PaintResultAdapter paintResultAdapter = this.owner;
        paintResultAdapter.selectedPosition = i2;
        paintResultAdapter.notifyItemChanged(i);
        this.owner.notifyItemChanged(this.position);
        this.owner.listener.invoke(Integer.valueOf(this.position));
    }
}
