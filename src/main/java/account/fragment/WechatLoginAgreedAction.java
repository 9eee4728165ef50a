package account.fragment;

import androidx.fragment.app.FragmentActivity;

import app.action.PrivacyFlags;

import login.WechatLoginManager;

/**
 * After the privacy agreement, OtherLoginDialog's WeChat sign-in: app.callbacks2.MainDelegateInvoker's OtherLoginDialog
 * branch (any kind but 0 and 1), which the dispatcher calls.
 */
public final class WechatLoginAgreedAction implements kotlin.jvm.functions.Function0 {

	public final Object target;

	public WechatLoginAgreedAction(Object object) {
		this.target = object;
	}

	@Override
	public final Object invoke() {
		OtherLoginDialog otherLoginDialog = (OtherLoginDialog) target;
		// The agreement flag is set before the checkbox refresh, so the box shows as
		// checked before auth starts.
		PrivacyFlags.agreed = true;
		otherLoginDialog.refreshCheckBox();
		FragmentActivity activity = otherLoginDialog.getActivity();
		// Auth starts only while the dialog has an activity. Otherwise only the flag and
		// the checkbox change.
		if (activity != null) {
			WechatLoginManager.Companion.getInstance().login(activity, null);
		}
		return kotlin.Unit.INSTANCE;
	}
}
