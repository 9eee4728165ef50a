/*
 * Click handler for a ratio adapter row. It makes the bound position the selected index, redraws
 * the former and the new row, then reports the bound ratio data.
 */
package app.cutout.adapter;

import android.view.View;

public final class StyleClickListener implements View.OnClickListener {
    public final PaintingRatioAdapter owner;
    public final int position;
    public final PaintingRatioData callback;


    public StyleClickListener(PaintingRatioAdapter paintingRatioAdapter, int i, PaintingRatioData paintingRatioData) {
        this.owner = paintingRatioAdapter;
        this.position = i;
        this.callback = paintingRatioData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.owner.selectedIndex;
        int i2 = this.position;
        // Returns early when the row is already selected, leaving the state and the callback
        // untouched.
        if (i == i2) {
            return;
        }
        PaintingRatioAdapter paintingRatioAdapter = this.owner;
        paintingRatioAdapter.selectedIndex = i2;
        // The selection field is updated before the refresh, so each rebound row reads the new
        // index.
        paintingRatioAdapter.notifyItemChanged(i);
        this.owner.notifyItemChanged(this.position);
        this.owner.onRatioSelected.invoke(this.callback);
    }
}
