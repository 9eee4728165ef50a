/*
 * Click listener for two owners, chosen by kind: kind 0 forwards to the WeChat home screen's close
 * handler, and any other kind runs the bind dialog's knowCallback and then dismisses that dialog.
 */
package account;

import android.view.View;

import com.dratalor.accountui.ui.activity.AccountWechatHomeActivity;

import account.dialog.AccountBindDialog;
import app.functional.Function0;
import kotlin.Unit;

public final class WechatHomeClickListener
        implements View.OnClickListener {
    public final int kind;
    public final Object owner;


    public WechatHomeClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
            switch (this.kind) {
                case 0:
                    AccountWechatHomeActivity.onCloseClick((AccountWechatHomeActivity)this.owner, view);
                    break;
                default:
                    AccountBindDialog dialog = (AccountBindDialog)this.owner;
                    Function0<Unit> it = dialog.knowCallback;
                    // The callback is optional, and the dialog is dismissed whether or not it is
                    // set.
                    if (it != null) {
                        it.invoke();
                    }

                    // dismissAllowingStateLoss lets the dismissal go through even after the host
                    // has saved its state, where plain dismiss would throw.
                    dialog.dismissAllowingStateLoss();
                    return;
            }
    }
}
