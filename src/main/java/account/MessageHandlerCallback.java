/*
 * Hands each Handler message to the base account activity's static handler and returns its result,
 * which tells the Handler whether the message was consumed.
 */
package account;

import android.os.Handler;
import android.os.Message;

import com.dratalor.accountui.ui.activity.BaseAccountActivity;

public final class MessageHandlerCallback
        implements Handler.Callback {
    public MessageHandlerCallback() {
    }

    @Override
    public final boolean handleMessage(Message msg) {
        return BaseAccountActivity.onHandleMessage(msg);
    }
}
