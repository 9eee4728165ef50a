/*
 * Sets the shared privacy flag, refreshes the login dialog's checkbox and then starts its login,
 * in that order; a target that is not an OtherLoginDialog fails the cast.
 */
package account.fragment;

import app.action.PrivacyFlags;

/**
 * After the privacy agreement, OtherLoginDialog's phone login.
 */
public final class PhoneLoginAgreedAction implements kotlin.jvm.functions.Function0 {

	public final Object target;

	public PhoneLoginAgreedAction(Object dialog) {
		this.target = dialog;
	}

	@Override
	public final Object invoke() {
		OtherLoginDialog otherLoginDialog = (OtherLoginDialog) target;
		PrivacyFlags.agreed = true;
		otherLoginDialog.refreshCheckBox();
		otherLoginDialog.startLogin();
		return kotlin.Unit.INSTANCE;
	}
}
