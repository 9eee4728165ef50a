/*
 * On a click, dismisses the dialog and then calls the listener's onConfirm, so the confirm action
 * runs after the dismiss call; the clicked view is ignored.
 */
package app.callbacks;

import android.view.View;

import ui.dialog.BaseDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final BaseDialog dialog;
    public final ImageClickListener listener;

    public DismissClickListener(BaseDialog dialog, ImageClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.listener.onConfirm();
    }
}
