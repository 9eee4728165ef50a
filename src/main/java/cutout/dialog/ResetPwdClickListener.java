/*
 * Click listener dispatching on kind: kind 0 treats target as a TextOpacitySheet and dismisses it
 * allowing state loss.
 */
package cutout.dialog;

import android.view.View;

import com.dratalor.accountui.ui.activity.AccountResetPwdActivity;

// 按 kind 分发点击：0 关闭面板，其余交给重置密码页处理
public final class ResetPwdClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ResetPwdClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ((TextOpacitySheet) target)
                        .dismissAllowingStateLoss();
                return;
            default:
                // Every other kind casts target to AccountResetPwdActivity and passes it with the
                // clicked view to its static close handler.
                AccountResetPwdActivity
                        .onCloseClicked((AccountResetPwdActivity) target, v);
                return;
        }
    }
}
