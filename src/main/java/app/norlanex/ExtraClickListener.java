/*
 * On click, passes the dialog's key_extra argument to callback.onAgree, using 0 when there are no
 * arguments or the key is absent. Nothing happens without a callback, and the dialog is not
 * dismissed here.
 */
package app.norlanex;

import android.os.BaseBundle;
import android.view.View;

/**
 * 将 key_extra 参数回传给回调的点击事件
 */
public final class ExtraClickListener implements View.OnClickListener {

    public final AigcConfirmDialog fragment;

    public ExtraClickListener(AigcConfirmDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AigcConfirmDialog dlg = fragment;
        if (dlg.callback != null) {
            BaseBundle args = dlg.getArguments();
            dlg.callback.onAgree(dlg, args != null ? args.getInt("key_extra") : 0);
        }
    }
}
