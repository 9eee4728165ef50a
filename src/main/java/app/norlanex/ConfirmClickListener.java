/*
 * On click, runs the dialog's onConfirm callback if one is set, then dismisses the dialog allowing
 * state loss. The dialog closes whether or not a callback exists.
 */
package app.norlanex;

import android.view.View;

/**
 * 确定按钮点击事件
 */
public final class ConfirmClickListener implements View.OnClickListener {

    public final ActionConfirmDialog dialog;

    public ConfirmClickListener(ActionConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ActionConfirmDialog dlg = dialog;
        if (dlg.onConfirm != null) {
            dlg.onConfirm.invoke();
        }
        dlg.dismissAllowingStateLoss();
    }
}
