/*
 * Click listener for two owners, chosen by kind: kind 0 forwards to the WeChat home screen's
 * WeChat-login handler, and any other kind runs the bind dialog's howCallback and then dismisses
 * that dialog.
 */
package account;

import android.view.View;

import com.dratalor.accountui.ui.activity.AccountWechatHomeActivity;

import account.dialog.AccountBindDialog;
import app.functional.Function0;
import kotlin.Unit;

public final class WechatHomeDismissListener
        implements View.OnClickListener {
    public final int kind;
    public final Object owner;


    public WechatHomeDismissListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
            switch (this.kind) {
                case 0:
                    AccountWechatHomeActivity.onWechatLoginClick((AccountWechatHomeActivity)this.owner, view);
                    break;
                default:
                    AccountBindDialog dialog = (AccountBindDialog)this.owner;
                    Function0<Unit> it = dialog.howCallback;
                    // A null howCallback is skipped, and the dialog still closes.
                    if (it != null) {
                        it.invoke();
                    }

                    // dismissAllowingStateLoss avoids the exception plain dismiss throws once the
                    // host's state has been saved.
                    dialog.dismissAllowingStateLoss();
                    return;
            }
    }
}
