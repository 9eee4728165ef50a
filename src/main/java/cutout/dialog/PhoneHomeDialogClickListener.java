/*
 * Click listener whose kind selects both the expected type of target and the action; kind 0 only
 * dismisses the quit dialog, and the default routes to the phone-home close handler instead of
 * login.
 */
package cutout.dialog;

import android.view.View;

import brabeto.DesignerMoreSheet;
import com.dratalor.accountui.ui.activity.AccountPhoneHomeActivity;

// 按 kind 分发点击：0 关闭对话框，1 回调选项 3 后关闭面板，其余交给手机号登录页处理
public final class PhoneHomeDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PhoneHomeDialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ((BatchQuitDialog) target)
                        .dismissAllowingStateLoss();
                return;
            case 1:
                DesignerMoreSheet m = (DesignerMoreSheet) target;
                // Reports choice 3 to onSelected, when present, before dismissing; the sheet
                // closes either way.
                if (m.onSelected != null) m.onSelected.invoke(3);
                m.dismissAllowingStateLoss();
                return;
            default:
                AccountPhoneHomeActivity
                        .onCloseClicked((AccountPhoneHomeActivity) target, v);
                return;
        }
    }
}
