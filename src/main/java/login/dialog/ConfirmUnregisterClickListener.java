/*
 * A tap always dismisses the dialog first. It then calls onComplete on the dialog's presenter, and
 * with no presenter set it does nothing more.
 */
package login.dialog;

import android.view.View;

import app.callback2.ActionCallback;

/**
 * The confirm button of a ConfirmUnregisterDialog: dismisses it, then tells its presenter.
 */
public final class ConfirmUnregisterClickListener implements View.OnClickListener {
    public final ConfirmUnregisterDialog dialog;

    public ConfirmUnregisterClickListener(ConfirmUnregisterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ConfirmUnregisterDialog dialog = this.dialog;
        dialog.dismiss();
        // The presenter is read from the dialog after dismiss, so dismissing has already run when
        // onComplete is called.
        ActionCallback actionCallback = dialog.presenter;
        if (actionCallback != null) {
            actionCallback.onComplete();
            return;
        }
        return;
    }
}
