package account.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.action.ClickThrottle;

import login.WechatLoginManager;

/**
 * OtherLoginDialog's WeChat button: app.cutout.dialog.ActionClickListener's OtherLoginDialog branch (any type but 0),
 * which the dispatcher calls.
 */
public final class WechatLoginClickListener implements View.OnClickListener {

    public final OtherLoginDialog fragment;

    public WechatLoginClickListener(OtherLoginDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        View v = view;
        OtherLoginDialog otherLoginDialog = fragment;
        // Rapid repeat clicks are ignored.
        if (!ClickThrottle.isDoubleClick(v.getContext())) {
            if (!otherLoginDialog.isAgreementChecked()) {
                // Static result flags are cleared so a previous privacy dialog's outcome
                // does not carry over.
                PrivacyAffirmDialog.finishOnDismissDefault = false;
                PrivacyAffirmDialog.oneKeyDefault = false;
                PrivacyAffirmDialog.operatorPolicyDefault = false;
                PrivacyAffirmDialog.localeDefault = false;
                PrivacyAffirmDialog privacyAffirmDialog = new PrivacyAffirmDialog();
                privacyAffirmDialog.hasShownPrivacy = otherLoginDialog.isFullScreen;
                privacyAffirmDialog.onAgreed = new WechatLoginAgreedAction(otherLoginDialog);
                privacyAffirmDialog.show(otherLoginDialog.getParentFragmentManager(), "");
            } else {
                FragmentActivity activity = otherLoginDialog.getActivity();
                // getActivity is null once the fragment is detached; the call is then
                // skipped.
                if (activity != null) {
                    WechatLoginManager.Companion.getInstance().login(activity, null);
                }
            }
        }
    }
}
