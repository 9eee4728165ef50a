/*
 * Single-selection click handler for a ratio option row: it makes this position the binder's
 * selected one and passes the row's text to the binder's callback.
 */
package app.main.designer;

import android.view.View;

public final class PositionSelectClickListener implements View.OnClickListener {
    public final RatioItemBinder adapter;
    public final int position;
    public final String text;

    public PositionSelectClickListener(RatioItemBinder adapter, int position, String text) {
        this.adapter = adapter;
        this.position = position;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        RatioItemBinder ratioItemBinder = this.adapter;
        int previousPosition = ratioItemBinder.selectedPosition;
        int newPosition = this.position;
        // Re-clicking the selected row is ignored; otherwise both old and new rows redraw, e.g. 1
        // to 2 refreshes rows 1 and 2, before the callback runs.
        if (previousPosition != newPosition) {
            ratioItemBinder.selectedPosition = newPosition;
            ratioItemBinder.notifyItemChanged(previousPosition);
            ratioItemBinder.notifyItemChanged(ratioItemBinder.selectedPosition);
            ratioItemBinder.callback.invoke(this.text);
        }
    }
}
