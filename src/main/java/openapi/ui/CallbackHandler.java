/*
 * Delivers results to a UiDispatcher.Callback's listener on the thread of the given looper. A
 * message with what 0 carries the success payload in obj. Any other what is an error code, with
 * obj read as the message string and wrapped in a QqUiError.
 */
package openapi.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import listener.QqUiError;

public final class CallbackHandler extends Handler
{
    public final UiDispatcher.Callback callback;

    public CallbackHandler(UiDispatcher.Callback callback, Looper looper) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public final void handleMessage(Message message)
    {
        if(message.what == 0)
            callback.listener.onSuccess(message.obj);
        else
            callback.listener.onError(new QqUiError(message.what, (String)message.obj, null));
    }
}
