/*
 * Routes every Handler message to BaseAccountActivity.handleMessage and returns its boolean, which
 * tells Handler whether the message was consumed.
 */
package account.binding;

import android.os.Handler;
import android.os.Message;

import com.dratalor.accountui.ui.activity.BaseAccountActivity;

public final class MessageCallbackHandler implements Handler.Callback {
    @Override
    public final boolean handleMessage(Message msg) {
        return BaseAccountActivity.handleMessage(msg);
    }
}
