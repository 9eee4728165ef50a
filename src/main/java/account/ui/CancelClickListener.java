/*
 * Click handler for a bind-result dialog's cancel button: runs the dialog's onCancel callback if
 * one is set, then closes the dialog.
 */
package account.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class CancelClickListener implements View.OnClickListener {
    public final BindResultDialog dialog;

    public CancelClickListener(BindResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Function0<Unit> callback = this.dialog.onCancel;
        if (callback != null) {
            callback.invoke();
        }

        // Dismisses even when no callback is set; the state-loss variant avoids an exception if
        // the host's state was already saved.
        this.dialog.dismissAllowingStateLoss();
    }
}
