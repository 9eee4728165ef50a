/*
 * On each back key event, calls the dialog's close listener if one is set, then dismisses the
 * dialog allowing state loss and consumes the key. This runs for every back event delivered, so
 * both key down and key up can trigger it. Other keys pass through.
 */
package app.norlanex;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 返回键监听
 */
public final class BackKeyListener implements DialogInterface.OnKeyListener {

    public final UnlockVipDialog dialog;

    public BackKeyListener(UnlockVipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            UnlockVipDialog dlg = this.dialog;
            if (dlg.listener != null) {
                dlg.listener.onClose();
            }
            dlg.dismissAllowingStateLoss();
            return true;
        }
        return false;
    }
}
