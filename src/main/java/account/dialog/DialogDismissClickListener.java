package account.dialog;

import android.view.View;

/**
 * app.listener.SheetClickListener's default branch (any action but 0 and 1): closes the confirm
 * dialog. SheetClickListener still calls it; its other branches need the guide sheet and the
 * WeChat home screen.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final Object target;

    public DialogDismissClickListener(Object dialog) {
        this.target = dialog;
    }

    @Override
    public final void onClick(View view) {
        AccountConfirmDialog accountConfirmDialog = (AccountConfirmDialog) this.target;
        accountConfirmDialog.getClass();
        accountConfirmDialog.dismissAllowingStateLoss();
    }
}
