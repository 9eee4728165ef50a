/*
 * Moves the adapter's single selection to this tab, redraws the old and new rows and passes the
 * tab's tag to the adapter's listener.
 */
package app.editlist;

import android.view.View;

public final class TabClickListener implements View.OnClickListener {
    public final ReportAdapter adapter;
    public final int selectedIndex;
    public final String tag;

    public TabClickListener(ReportAdapter adapter, int selectedIndex, String tag) {
        this.adapter = adapter;
        this.selectedIndex = selectedIndex;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        int previous = adapter.selectedPosition;
        int selected = this.selectedIndex;
        if (previous == selected) {
            // Clicking the already selected tab returns early, so neither the rows nor the
            // listener are touched.
            return;
        }
        adapter.selectedPosition = selected;
        adapter.notifyItemChanged(previous);
        adapter.notifyItemChanged(adapter.selectedPosition);
        adapter.listener.invoke(this.tag);
    }
}
