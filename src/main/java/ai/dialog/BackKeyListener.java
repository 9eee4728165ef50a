/*
 * Makes the Back key close an UnlockVipDialog, telling its CloseListener first and then dismissing
 * while allowing state loss.
 */
package ai.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final UnlockVipDialog dialog;

    public BackKeyListener(UnlockVipDialog unlockVipDialog) {
        this.dialog = unlockVipDialog;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            UnlockVipDialog dialog = this.dialog;
            CloseListener closeListener = dialog.getListener();
            if (closeListener != null) {
                closeListener.onClose();
            }
            dialog.dismissAllowingStateLoss();
            // Returning true consumes Back so the dialog's default cancel does not also run; any
            // other key returns false and keeps default handling.
            return true;
        }
        return false;
    }
}
