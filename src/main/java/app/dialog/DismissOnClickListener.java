/*
 * Click listener bound to one ViolationTipsDialog; each click dismisses it with
 * dismissAllowingStateLoss, so closing still works after the host state is saved.
 */
package app.dialog;

import android.view.View;

// 点击时关闭 ViolationTipsDialog。
public final class DismissOnClickListener implements View.OnClickListener {
    public final ViolationTipsDialog dialog;

    public DismissOnClickListener(ViolationTipsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismissAllowingStateLoss();
    }
}
