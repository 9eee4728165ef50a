/*
 * Positive-button listener for the SSL error dialog that lets the WebView continue loading despite
 * the certificate error by calling proceed on its handler.
 */
package com.pelnemex.payment.ui.activity;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

/**
 * SslProceedListener.java
 */
public final class SslProceedListener implements DialogInterface.OnClickListener {

    private final SslErrorHandler handler;

    public SslProceedListener(SslErrorHandler handler) {
        super();
        this.handler = handler;
    }

    /**
     * @see DialogInterface.OnClickListener#onClick(DialogInterface, int)
     */
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        handler.proceed();
    }
}
