/*
 * Reports a click on a ConfirmDialog as onCancelled with the index fixed at construction; the
 * dialog stays open unless the callback closes it.
 */
package ai.dialog;

import android.view.View;

public final class SelectClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;
    public final int index;

    public SelectClickListener(ConfirmDialog confirmDialog, int i) {
        this.dialog = confirmDialog;
        this.index = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ConfirmDialog dialog = this.dialog;
        DialogCallback callback = dialog.callback;
        // Nothing happens when the dialog has no callback.
        if (callback != null) {
            callback.onCancelled(dialog, this.index);
        }
    }
}
