/*
 * Shared click listener that switches on kind to decide what target is and what a click does; kind
 * must match target's actual type, or the cast throws ClassCastException.
 */
package cutout.dialog;

import android.view.View;

import brabeto.DesignerMoreSheet;
import com.dratalor.accountui.ui.activity.AccountPhoneHomeActivity;

// 按 kind 分发点击：0 关闭对话框并通知回调，1 关闭面板，其余交给手机号登录页处理
public final class PhoneHomeClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PhoneHomeClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                BatchQuitDialog q = (BatchQuitDialog) target;
                q.dismissAllowingStateLoss();
                // The callback is notified after dismissal and only when one is set.
                if (q.callback != null) q.callback.onDismiss();
                return;
            case 1:
                ((DesignerMoreSheet) target).dismissAllowingStateLoss();
                return;
            default:
                // Any kind other than 0 and 1 hands the activity and clicked view to the static
                // login handler.
                AccountPhoneHomeActivity
                        .onLoginClicked((AccountPhoneHomeActivity) target, v);
                return;
        }
    }
}
