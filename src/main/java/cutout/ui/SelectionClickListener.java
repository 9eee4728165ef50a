/*
 * Click handler for a filter row. It moves the adapter's selected filter to its position, redraws
 * the old and new rows, and reports the bound filter data.
 */
package cutout.ui;

import android.view.View;

import app.cutout4.FilterData;

public final class SelectionClickListener implements View.OnClickListener {
    public final FilterAdapter owner;
    public final int position;
    public final FilterData callback;

    public SelectionClickListener(FilterAdapter filterAdapter, int i, FilterData filterData) {
        this.owner = filterAdapter;
        this.position = i;
        this.callback = filterData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.owner.selectedFilterIndex;
        int i2 = this.position;
        // A click on the already selected filter is ignored, so the callback does not fire again.
        if (i == i2) {
            return;
        }
        FilterAdapter filterAdapter = this.owner;
        filterAdapter.selectedFilterIndex = i2;
        filterAdapter.notifyItemChanged(i);
        this.owner.notifyItemChanged(this.position);
        this.owner.onFilterSelected.invoke(this.callback);
    }
}
