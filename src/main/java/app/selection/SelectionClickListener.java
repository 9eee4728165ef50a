/*
 * Moves the owner's single selection to this row, redraws the previously selected row and the new
 * one, then passes the captured item to the owner's listener.
 */
package app.selection;

import android.view.View;

public final class SelectionClickListener implements View.OnClickListener {
    public final ShadowAttachListener owner;
    public final int position;
    public final ItemClickListener item;

    public SelectionClickListener(ShadowAttachListener shadowAttachListener, int position, ItemClickListener itemClickListener) {
        this.owner = shadowAttachListener;
        this.position = position;
        this.item = itemClickListener;
    }

    @Override
    public final void onClick(View view) {
        ShadowAttachListener owner = this.owner;
        int previous = owner.selectedPosition;
        owner.selectedPosition = this.position;
        // -1 marks no earlier selection, so only the new row is redrawn; re-clicking the selected
        // row still redraws it and calls the listener again.
        if (previous != -1) {
            owner.notifyItemChanged(previous);
        }
        owner.notifyItemChanged(owner.selectedPosition);
        owner.listener.invoke(this.item);
    }
}
