/*
 * Key handler for an SSL error dialog that treats releasing the back key as a refusal: it cancels
 * the load and dismisses the dialog.
 */
package app.payment.webui;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;

public final class SslKeyListener implements DialogInterface.OnKeyListener {
    public final SslErrorHandler handler;

    public SslKeyListener(SslErrorHandler sslErrorHandler) {
        this.handler = sslErrorHandler;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Other keys, and the key-down event of back, return false and are left to the dialog's
        // default handling.
        if (keyEvent.getAction() != KeyEvent.ACTION_UP || keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        this.handler.cancel();
        dialogInterface.dismiss();
        return true;
    }
}
