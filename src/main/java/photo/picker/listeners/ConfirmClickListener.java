/*
 * Forwards a click to the owning PhotoPickerAdapter's callback as a confirm event; the clicked
 * view is ignored.
 */
package photo.picker.listeners;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final PhotoPickerAdapter owner;

    public ConfirmClickListener(PhotoPickerAdapter photoPickerAdapter) {
        this.owner = photoPickerAdapter;
    }

    @Override
    public final void onClick(View view) {
        this.owner.callback.onConfirm();
    }
}
