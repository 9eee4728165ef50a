/*
 * Passes the PhotoItem fixed at construction to the handler's action when the view is clicked.
 */
package photo.picker.listeners;

import android.view.View;

import model.PhotoItem;

public final class InvokeClickListener implements View.OnClickListener {
    public final ItemSelectionHandler handler;
    public final PhotoItem item;

    public InvokeClickListener(ItemSelectionHandler itemSelectionHandler, PhotoItem photoItem) {
        this.handler = itemSelectionHandler;
        this.item = photoItem;
    }

    @Override
    public final void onClick(View view) {
        // The item is final, so a recycled row needs a new listener to report a different item.
        this.handler.action.invoke(this.item);
    }
}
