/*
 * Any click dismisses the confirm dialog allowing state loss, without running its onConfirm
 * callback.
 */
package app.norlanex;

import android.view.View;

/**
 * 关闭对话框的点击事件
 */
public final class DismissClickListener implements View.OnClickListener {

    public final ActionConfirmDialog dialog;

    public DismissClickListener(ActionConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissAllowingStateLoss();
    }
}
