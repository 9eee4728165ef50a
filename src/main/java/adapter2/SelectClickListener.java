/*
 * Click handler for one preview row that makes it the selected item, but only if the adapter's
 * onSelect accepts it.
 */
package adapter2;

import android.view.View;

import app.cutout.model.EnhanceItem;

/**
 * Click listener that selects an item of the preview list
 */
public final class SelectClickListener implements View.OnClickListener {

	public final LutPreviewAdapter adapter;
	public final int index;
	public final EnhanceItem item;

	public SelectClickListener(LutPreviewAdapter adapter, int index, EnhanceItem item) {
		this.adapter = adapter;
		this.index = index;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		int currentSelected = adapter.selectedPosition;
		int clickedIdx = index;
		if (currentSelected != clickedIdx) {
			// Clicking the already selected row does nothing, and a false result leaves the
			// selection unchanged.
			boolean success = adapter.onSelect.invoke(item);
			if (success) {
				int oldPosition = adapter.selectedPosition;
				adapter.selectedPosition = clickedIdx;
				// Both rows are redrawn, e.g. 3 then 5 when moving from 3 to 5.
				adapter.notifyItemChanged(oldPosition);
				adapter.notifyItemChanged(adapter.selectedPosition);
			}
		}
	}
}
