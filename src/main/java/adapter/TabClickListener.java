/*
 * Handles a tap on one color item of ColorAdapter. It moves the adapter's selection to this item's
 * position, refreshes the old and new rows, stores the chosen color, and then reports it through
 * the adapter's onColorSelected callback along with the tapped row's root view.
 */
package adapter;

import android.view.View;

import app.cutout.model.IDPhotoBgColor;

public final class TabClickListener implements View.OnClickListener {
	public final ColorAdapter colorAdapter;
	public final int position;
	public final IDPhotoBgColor color;
	public final ColorAdapter.ColorViewHolder viewHolder;

	public TabClickListener(ColorAdapter colorAdapter, int position, IDPhotoBgColor color,
		ColorAdapter.ColorViewHolder viewHolder) {
		this.colorAdapter = colorAdapter;
		this.position = position;
		this.color = color;
		this.viewHolder = viewHolder;
	}

	@Override
	public final void onClick(View view) {
		ColorAdapter colorAdapter = this.colorAdapter;
		int position = this.position;
		IDPhotoBgColor color = this.color;
		ColorAdapter.ColorViewHolder viewHolder = this.viewHolder;
		// Tapping the item that is already selected does nothing, so no row is redrawn and the
		// callback does not fire again.
		if (colorAdapter.selectedIndex == position) {
			return;
		}
		// The old index has to be saved before selectedIndex is overwritten, or the previously
		// highlighted row would never be refreshed. For example, moving from 2 to 5 redraws rows 2
		// and 5.
		int previousIndex = colorAdapter.selectedIndex;
		colorAdapter.selectedIndex = position;
		colorAdapter.notifyItemChanged(previousIndex);
		colorAdapter.notifyItemChanged(colorAdapter.selectedIndex);
		// selectedColor is set before the callback runs, so a listener that reads the adapter
		// already sees the new color.
		colorAdapter.selectedColor = color;
		colorAdapter.onColorSelected.invoke(viewHolder.binding.getRoot(), color);
	}
}
