/*
 * Negative-button listener for the SSL error dialog that cancels the pending WebView load by
 * calling cancel on the SslErrorHandler it was built with.
 */
package com.pelnemex.payment.ui.activity;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

/**
 * SslCancelListener.java
 */
public final class SslCancelListener implements DialogInterface.OnClickListener {

    private final SslErrorHandler handler;

    public SslCancelListener(SslErrorHandler handler) {
        super();
        this.handler = handler;
    }

    /**
     * @see DialogInterface.OnClickListener#onClick(DialogInterface, int)
     */
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        handler.cancel();
    }
}
