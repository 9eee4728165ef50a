/*
 * One click listener class serving two screens: kind decides how target is cast and which handler
 * runs, so kind must match target's real type.
 */
package cutout.dialog;

import android.view.View;

import com.dratalor.accountui.ui.activity.AccountLoginActivity;

// 按 kind 分发点击：0 关闭对话框，其余交给登录页处理
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // Kind 0 expects a BatchApplyDialog and delegates to a fresh
                // ApplyDialogCloseListener built around it.
                new ApplyDialogCloseListener((BatchApplyDialog) target).onClick(v);
                return;
            default:
                // Every other kind casts target to AccountLoginActivity; a mismatched target
                // throws ClassCastException.
                AccountLoginActivity
                        .onCloseClicked((AccountLoginActivity) target, v);
                return;
        }
    }
}
