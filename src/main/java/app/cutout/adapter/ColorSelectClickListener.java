/*
 * Click handler that moves a style adapter's single selection to the bound position, redraws the
 * old and new rows, and reports the bound style data.
 */
package app.cutout.adapter;

import android.view.View;

import app.cutout4.AiStyleData;

public final class ColorSelectClickListener implements View.OnClickListener {
    public final PaintingStyleAdapter owner;
    public final int position;
    public final AiStyleData callback;


    public ColorSelectClickListener(PaintingStyleAdapter paintingStyleAdapter, int i, AiStyleData aiStyleData) {
        this.owner = paintingStyleAdapter;
        this.position = i;
        this.callback = aiStyleData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.owner.selectedIndex;
        int i2 = this.position;
        // Clicking the row that is already selected does nothing, so no redraw or callback fires.
        if (i == i2) {
            return;
        }
        PaintingStyleAdapter paintingStyleAdapter = this.owner;
        paintingStyleAdapter.selectedIndex = i2;
        // The old index is redrawn first so its highlight clears. Moving from 2 to 5 redraws row
        // 2, then row 5.
        paintingStyleAdapter.notifyItemChanged(i);
        this.owner.notifyItemChanged(this.position);
        this.owner.onStyleSelected.invoke(this.callback);
    }
}
