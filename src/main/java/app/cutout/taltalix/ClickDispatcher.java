package app.cutout.taltalix;

import android.view.View;

import app.action.ClickThrottle;

import app.callbacks2.AccountDelegateInvoker;

import com.dratalor.accountui.ui.activity.AccountWechatHomeActivity;

import account.fragment.OtherLoginDialog;
import account.fragment.PrivacyAffirmDialog;

/**
 * Click listener whose action is chosen by {@code kind}: dismissing a dialog, forwarding a
 * WeChat login click, or starting the login after the privacy agreement.
 */
public final class ClickDispatcher implements View.OnClickListener {

    public final int kind;
    public final Object target;

    /**
     * Which class target must be depends on kind; a mismatch only fails, with ClassCastException,
     * when clicked.
     */
    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((TaltaLixConfigFragment) target).dismissAllowingStateLoss();
                break;
            case 1:
                AccountWechatHomeActivity.onWechatLoginClicked((AccountWechatHomeActivity) target, view);
                break;
            // Clicks that ClickThrottle treats as a double click are ignored entirely.
            default:
                OtherLoginDialog dialog = (OtherLoginDialog) target;
                if (!ClickThrottle.isDoubleClick(view.getContext())) {
                    if (!dialog.isAgreementChecked()) {
                        // Ask for the privacy agreement first; the login continues from its callback.
                        PrivacyAffirmDialog.finishOnDismissDefault = false;
                        PrivacyAffirmDialog.oneKeyDefault = false;
                        PrivacyAffirmDialog.operatorPolicyDefault = false;
                        PrivacyAffirmDialog.localeDefault = false;
                        PrivacyAffirmDialog privacy = new PrivacyAffirmDialog();
                        privacy.fullScreen = dialog.fullScreen;
                        // The chained assignment gives useAlternateResources to both this dialog's
                        // useOutSideContext and the shared localeDefault.
                        PrivacyAffirmDialog.localeDefault = privacy.useOutSideContext = dialog.useAlternateResources;
                        // On agree, kind 3 of AccountDelegateInvoker acts on the same login
                        // dialog.
                        privacy.onAgreeListener = new AccountDelegateInvoker(dialog, 3);
                        privacy.show(dialog.getParentFragmentManager(), "");
                    } else {
                        dialog.startLogin();
                    }
                }
                break;
        }
    }
}
