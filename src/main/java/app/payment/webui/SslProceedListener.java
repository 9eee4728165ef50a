/*
 * Dialog button handler for an SSL error prompt that lets the WebView go on with the load despite
 * the error by calling proceed on its SslErrorHandler.
 */
package app.payment.webui;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class SslProceedListener implements DialogInterface.OnClickListener {
    public final SslErrorHandler handler;

    public SslProceedListener(SslErrorHandler sslErrorHandler) {
        this.handler = sslErrorHandler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.handler.proceed();
    }
}
