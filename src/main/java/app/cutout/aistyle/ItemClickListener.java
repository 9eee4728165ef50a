/*
 * Click handler for one list row that reports the row's position to the adapter's onItemClick
 * callback; the item, adapter and position are captured when the row is bound.
 */
package app.cutout.aistyle;

import android.view.View;

import com.melvovan.drararix.module.cutout.data.TaltaLixItem;

public final class ItemClickListener implements View.OnClickListener {
    public final TaltaLixItem item;
    public final TaltaLixAdapter callbacks;
    public final int position;

    public ItemClickListener(TaltaLixItem taltaLixItem, TaltaLixAdapter taltaLixAdapter, int i) {
            this.item = taltaLixItem;
            this.callbacks = taltaLixAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View v) {
        // Rows whose item has no image URL ignore clicks.
        if (this.item.getImageUrl() != null) {
            this.callbacks.onItemClick.invoke(Integer.valueOf(this.position));
        }
    }
}
