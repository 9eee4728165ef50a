/*
 * Click handler shared by two dialogs: type 0 treats the fragment as a BatchQuitDialog and
 * confirms the quit, and any other type hands the click to a WechatLoginClickListener for an
 * OtherLoginDialog.
 */
package app.cutout.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import account.fragment.OtherLoginDialog;
import account.fragment.WechatLoginClickListener;

public final class ActionClickListener implements View.OnClickListener {

    public final int type;
    public final DialogFragment fragment;

    public ActionClickListener(DialogFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                // The cast requires type 0 to be paired with a BatchQuitDialog, or it throws
                // ClassCastException.
                BatchQuitDialog batchQuitDialog = (BatchQuitDialog) fragment;
                // The dialog is dismissed before the optional callback runs.
                batchQuitDialog.dismissAllowingStateLoss();
                DialogCallback dialogCallback = batchQuitDialog.quitListener;
                if (dialogCallback != null) {
                    dialogCallback.onConfirm();
                }
                break;
            }

            default: {
                new WechatLoginClickListener((OtherLoginDialog) fragment).onClick(view);
                break;
            }
        }
    }
}
