/*
 * Click listener that dismisses the unregister confirmation dialog and then runs its completion
 * callback if one is set.
 */
package dialog.ui;

import android.view.View;

import app.ui.listeners.VoidCallback;

public final class DismissCallbackClickListener implements View.OnClickListener {
    public final ConfirmUnregisterDialog dialog;

    public DismissCallbackClickListener(ConfirmUnregisterDialog confirmUnregisterDialog) {
        this.dialog = confirmUnregisterDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ConfirmUnregisterDialog confirmUnregisterDialog = this.dialog;
        confirmUnregisterDialog.dismiss();
        // The listener is read after dismiss, and a null listener just means no callback runs.
        VoidCallback voidCallback = confirmUnregisterDialog.listener;
        if (voidCallback != null) {
            voidCallback.onComplete();
        }
    }
}
