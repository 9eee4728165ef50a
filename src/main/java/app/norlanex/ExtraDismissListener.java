/*
 * On click, passes the extra argument to listener.onAgree if a listener exists, using 0 when the
 * arguments or the key are missing. It then always dismisses the dialog allowing state loss.
 */
package app.norlanex;

import android.os.BaseBundle;
import android.view.View;

/**
 * 点击按钮事件
 */
public final class ExtraDismissListener implements View.OnClickListener {

    public final SingleButtonDialog dialog;

    public ExtraDismissListener(SingleButtonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SingleButtonDialog dlg = dialog;
        if (dlg.listener != null) {
            BaseBundle args = dlg.getArguments();
            dlg.listener.onAgree(dlg, args != null ? args.getInt("extra") : 0);
        }
        dlg.dismissAllowingStateLoss();
    }
}
