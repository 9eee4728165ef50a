/*
 * Dispatches one of four actions by kind. Kind 0 starts MainActivity1's main flow, and kind 1
 * dismisses a TaltaLixConfigFragment. Kind 2 forwards to
 * AccountWechatHomeActivity.onDialogDismissed, and any other kind runs a PhoneLoginAgreedAction
 * built around the target.
 */
package app.callbacks2;

import com.dratalor.accountui.ui.activity.AccountWechatHomeActivity;
import com.melvovan.drararix.module.main.ui.main.MainActivity1;

import account.fragment.PhoneLoginAgreedAction;

import app.cutout.taltalix.TaltaLixConfigFragment;

public final class AccountDelegateInvoker implements kotlin.jvm.functions.Function0 {


	public final int kind;

	public final Object target;

	public AccountDelegateInvoker(Object object, int i) {
		this.kind = i;
		this.target = object;
	}

	@Override
	public final Object invoke() {
		int kind = this.kind;
		Object target = this.target;
		switch (kind) {
			case 0:
				MainActivity1 mainActivity1 = (MainActivity1) target;
				int classInit = MainActivity1.classInit;
				mainActivity1.startMainFlow();
				return kotlin.Unit.INSTANCE;
			case 1:
				((TaltaLixConfigFragment) target).dismissAllowingStateLoss();
				return kotlin.Unit.INSTANCE;
			case 2:
				// Kind 2 and the default return the delegate's own result rather than Unit.
				return AccountWechatHomeActivity.onDialogDismissed((AccountWechatHomeActivity) target);
			default:
				return new PhoneLoginAgreedAction(target).invoke();
		}
	}
}
