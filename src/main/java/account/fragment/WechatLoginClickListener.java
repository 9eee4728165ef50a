/*
 * Ignores double clicks. With the agreement ticked it starts the manager's login at once;
 * otherwise it shows a privacy dialog whose agree callback finishes the same login through
 * WechatLoginAgreedAction.
 */
package account.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.action.ClickThrottle;

import login.BaseLoginManager;
import login.WechatLoginManager;

/**
 * A sign-in button of OtherLoginDialog (WeChat, or the given manager's): without the ticked agreement the privacy
 * dialog asks first.
 */
public final class WechatLoginClickListener implements View.OnClickListener {

    public final OtherLoginDialog fragment;
    public final BaseLoginManager<?> manager;

    public WechatLoginClickListener(OtherLoginDialog fragment) {
        // Without a given manager, the WeChat manager's shared instance is used.
        this(fragment, WechatLoginManager.Companion.getInstance());
    }

    public WechatLoginClickListener(OtherLoginDialog fragment, BaseLoginManager<?> manager) {
        this.fragment = fragment;
        this.manager = manager;
    }

    @Override
    public final void onClick(View view) {
        View v = view;
        OtherLoginDialog otherLoginDialog = fragment;
        if (!ClickThrottle.isDoubleClick(v.getContext())) {
            if (!otherLoginDialog.isAgreementChecked()) {
                // The four shared privacy defaults are cleared here; unlike the phone listener,
                // this one leaves the locale default false and sets no localized context.
                PrivacyAffirmDialog.finishOnDismissDefault = false;
                PrivacyAffirmDialog.oneKeyDefault = false;
                PrivacyAffirmDialog.operatorPolicyDefault = false;
                PrivacyAffirmDialog.localeDefault = false;
                PrivacyAffirmDialog privacyAffirmDialog = new PrivacyAffirmDialog();
                // The privacy dialog takes the login dialog's full-screen flag.
                privacyAffirmDialog.hasShownPrivacy = otherLoginDialog.isFullScreen;
                // The agree action carries the same manager, so the login after agreeing is the
                // one the clicked button stands for.
                privacyAffirmDialog.onAgreed = new WechatLoginAgreedAction(otherLoginDialog, manager);
                privacyAffirmDialog.show(otherLoginDialog.getParentFragmentManager(), "");
            } else {
                FragmentActivity activity = otherLoginDialog.getActivity();
                // A dialog with no activity makes the click do nothing.
                if (activity != null) {
                    manager.login(activity, null);
                }
            }
        }
    }
}
