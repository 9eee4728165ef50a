/*
 * Runs once the privacy dialog is agreed: it sets the shared agreement flag, refreshes the
 * dialog's checkbox and starts the manager's login on the dialog's activity.
 */
package account.fragment;

import androidx.fragment.app.FragmentActivity;

import app.action.PrivacyFlags;

import login.BaseLoginManager;
import login.WechatLoginManager;

/**
 * After the privacy agreement, OtherLoginDialog's sign-in (WeChat, or the given manager's).
 */
public final class WechatLoginAgreedAction implements kotlin.jvm.functions.Function0 {

	public final Object target;
	public final BaseLoginManager<?> manager;

	public WechatLoginAgreedAction(Object dialog) {
		// The one-argument constructor uses the WeChat manager's shared instance.
		this(dialog, WechatLoginManager.Companion.getInstance());
	}

	public WechatLoginAgreedAction(Object dialog, BaseLoginManager<?> manager) {
		this.target = dialog;
		this.manager = manager;
	}

	@Override
	public final Object invoke() {
		OtherLoginDialog otherLoginDialog = (OtherLoginDialog) target;
		PrivacyFlags.agreed = true;
		otherLoginDialog.refreshCheckBox();
		FragmentActivity activity = otherLoginDialog.getActivity();
		// A dialog with no activity skips the login, though the flag stays set.
		if (activity != null) {
			manager.login(activity, null);
		}
		return kotlin.Unit.INSTANCE;
	}
}
