package account.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * app.listener.SheetActionClickListener's default branch (any action but 0 and 1): runs the
 * confirm dialog's cancel callback and closes it. SheetActionClickListener still calls it; its
 * other branches need the guide sheet and the WeChat home screen.
 */
public final class DialogCancelCallbackClickListener implements View.OnClickListener {
    public final Object target;

    public DialogCancelCallbackClickListener(Object dialog) {
        this.target = dialog;
    }

    @Override
    public final void onClick(View view) {
        AccountConfirmDialog accountConfirmDialog = (AccountConfirmDialog) this.target;
        Function0<Unit> cancelCallback = accountConfirmDialog.getCancelCallback();
        // The cancel callback is optional; the dialog closes whether or not it is set.
        if (cancelCallback != null) {
            cancelCallback.invoke();
        }
        // Allowing state loss avoids an exception on clicks that arrive after the state is
        // saved.
        accountConfirmDialog.dismissAllowingStateLoss();
    }
}
