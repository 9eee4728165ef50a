/*
 * Click handler for a bind-result dialog's confirm button: runs the dialog's onConfirm callback
 * when present, then closes the dialog.
 */
package account.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ConfirmClickListener implements View.OnClickListener {
    public final BindResultDialog dialog;

    public ConfirmClickListener(BindResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Read once into a local so the null check and the call see the same callback.
        Function0<Unit> callback = this.dialog.onConfirm;
        if (callback != null) {
            callback.invoke();
        }

        this.dialog.dismissAllowingStateLoss();
    }
}
