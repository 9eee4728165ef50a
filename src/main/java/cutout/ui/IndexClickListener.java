/*
 * Click handler for a color row that may move the adapter's selection and then reports its color
 * value.
 */
package cutout.ui;

import android.view.View;

public final class IndexClickListener implements View.OnClickListener {
    public final int value;
    public final TextColorAdapter owner;
    public final int selectedIndex;

    public IndexClickListener(int i, TextColorAdapter textColorAdapter, int i2) {
        this.value = i;
        this.owner = textColorAdapter;
        this.selectedIndex = i2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.value;
        // Integer.MAX_VALUE is reported straight to the callback, without touching the selection
        // or redrawing any row.
        if (i == Integer.MAX_VALUE) {
            this.owner.onColorSelected.invoke(Integer.valueOf(i));
            return;
        }
        int i2 = this.selectedIndex;
        // Integer.MIN_VALUE is handled even when its row is already selected. Any other value acts
        // only when this row is not the current selection.
        if (i == Integer.MIN_VALUE || this.owner.selectedPosition != i2) {
            int i3 = this.owner.selectedPosition;
            TextColorAdapter textColorAdapter = this.owner;
            textColorAdapter.selectedPosition = i2;
            textColorAdapter.notifyItemChanged(i3);
            // After the assignment, selectedPosition equals this row's index, so this line redraws
            // the new row.
            this.owner.notifyItemChanged(this.owner.selectedPosition);
            this.owner.onColorSelected.invoke(Integer.valueOf(this.value));
        }
    }
}
