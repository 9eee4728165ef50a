/*
 * Key listener for the SSL error dialog that treats the back key as a cancel, cancelling the
 * pending WebView load and closing the dialog.
 */
package com.pelnemex.payment.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;

/**
 * SslKeyListener.java
 */
public final class SslKeyListener implements DialogInterface.OnKeyListener {

    private final SslErrorHandler handler;

    public SslKeyListener(SslErrorHandler handler) {
        super();
        this.handler = handler;
    }

    /**
     * @see DialogInterface.OnKeyListener#onKey(DialogInterface, int, KeyEvent)
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the release of the back key acts, so one press cancels once; returning true
        // consumes it, while other keys return false for default dialog handling.
        if (event.getAction() == KeyEvent.ACTION_UP
                && keyCode == KeyEvent.KEYCODE_BACK) {
            handler.cancel();
            dialog.dismiss();
            return true;
        }
        return false;
    }
}
