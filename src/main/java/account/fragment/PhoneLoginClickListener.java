package account.fragment;

import android.view.View;

import app.action.ClickThrottle;

/**
 * OtherLoginDialog's phone button.
 */
public final class PhoneLoginClickListener implements View.OnClickListener {

    public final Object target;

    public PhoneLoginClickListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        OtherLoginDialog dialog = (OtherLoginDialog) target;
        if (!ClickThrottle.isDoubleClick(view.getContext())) {
            if (!dialog.isAgreementChecked()) {
                // Ask for the privacy agreement first; the login continues from its callback.
                PrivacyAffirmDialog.finishOnDismissDefault = false;
                PrivacyAffirmDialog.oneKeyDefault = false;
                PrivacyAffirmDialog.operatorPolicyDefault = false;
                PrivacyAffirmDialog.localeDefault = false;
                PrivacyAffirmDialog privacy = new PrivacyAffirmDialog();
                privacy.hasShownPrivacy = dialog.isFullScreen;
                // The chained assignment gives useAlternateResources to both this dialog's
                // useLocalizedContext and the shared localeDefault.
                PrivacyAffirmDialog.localeDefault = privacy.useLocalizedContext = dialog.useAlternateResources;
                // On agree, PhoneLoginAgreedAction acts on the same login dialog.
                privacy.onAgreed = new PhoneLoginAgreedAction(dialog);
                privacy.show(dialog.getParentFragmentManager(), "");
            } else {
                dialog.startLogin();
            }
        }
    }
}
