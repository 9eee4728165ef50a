/*
 * Handles a tap on one palette color, where the two extreme int values act as special entries.
 */
package app.cutout;

import android.view.View;

public final class ValueClickListener implements View.OnClickListener {
    public final int color;
    public final ColorPaletteAdapter adapter;
    public final int position;

    public ValueClickListener(int color, ColorPaletteAdapter colorPaletteAdapter, int position) {
        this.color = color;
        this.adapter = colorPaletteAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ColorPaletteAdapter colorPaletteAdapter = this.adapter;
        final int value = this.color;
        // Integer.MAX_VALUE is only reported; the selection and the highlighted rows stay
        // unchanged.
        if (value == Integer.MAX_VALUE) {
            colorPaletteAdapter.onColorSelected.invoke(Integer.valueOf(value));
        } else {
            int newIndex = this.position;
            // A normal color that is already selected is skipped. Integer.MIN_VALUE is not, so it
            // is reported and its row is rebound on every tap.
            if (value != Integer.MIN_VALUE && colorPaletteAdapter.selectedIndex == newIndex) {
                return;
            }
            int previousIndex = colorPaletteAdapter.selectedIndex;
            colorPaletteAdapter.selectedIndex = newIndex;
            colorPaletteAdapter.notifyItemChanged(previousIndex);
            colorPaletteAdapter.notifyItemChanged(colorPaletteAdapter.selectedIndex);
            colorPaletteAdapter.onColorSelected.invoke(Integer.valueOf(value));
        }
    }
}
