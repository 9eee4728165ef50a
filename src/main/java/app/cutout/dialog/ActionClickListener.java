package app.cutout.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import account.fragment.OtherLoginDialog;
import account.fragment.PrivacyAffirmDialog;

import app.action.ClickThrottle;
import app.callbacks2.MainDelegateInvoker;

/**
 * type 0 expects a BatchQuitDialog, any other value an OtherLoginDialog; a mismatch throws
 * ClassCastException.
 */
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
                BatchQuitDialog batchQuitDialog = (BatchQuitDialog) fragment;
                // Dismissed before the callback, so the callback runs with the dialog already
                // closing.
                batchQuitDialog.dismissAllowingStateLoss();
                DialogCallback dialogCallback = batchQuitDialog.quitListener;
                if (dialogCallback != null) {
                    dialogCallback.onConfirm();
                }
                break;
            }

            default: {
                View v = view;
                OtherLoginDialog otherLoginDialog = (OtherLoginDialog) fragment;
                // Rapid repeat clicks are ignored.
                if (!ClickThrottle.isDoubleClick(v.getContext())) {
                    if (!otherLoginDialog.isAgreementChecked()) {
                        // Static result flags are cleared so a previous privacy dialog's outcome
                        // does not carry over.
                        PrivacyAffirmDialog.agreed = false;
                        PrivacyAffirmDialog.declined = false;
                        PrivacyAffirmDialog.closed = false;
                        PrivacyAffirmDialog.handled = false;
                        PrivacyAffirmDialog privacyAffirmDialog = new PrivacyAffirmDialog();
                        privacyAffirmDialog.isFullScreen = otherLoginDialog.isFullScreen;
                        privacyAffirmDialog.onAgreed = new MainDelegateInvoker(otherLoginDialog, 2);
                        privacyAffirmDialog.show(otherLoginDialog.getParentFragmentManager(), "");
                    } else {
                        FragmentActivity activity = otherLoginDialog.getActivity();
                        // getActivity is null once the fragment is detached; the call is then
                        // skipped.
                        if (activity != null) {
                            p1.g.d.f(activity, null);
                        }
                    }
                }
                break;
            }
        }
    }
}
