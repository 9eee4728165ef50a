/*
 * Runs one of two actions by kind. Kind 0 clears MainActivity's activeDialog reference. Any other
 * kind opens the policy dialog from a BindPhoneFragment with the account-binding help text.
 */
package app.callbacks2;

import com.pelnemex.account.base.R$string;
import com.melvovan.drararix.module.main.ui.main.MainActivity;

import appcontext.AppContextHolder;

import account.fragment.BindPhoneFragment;

import account.helper.PolicyTextHelper;

public final class BindDelegateInvoker implements kotlin.jvm.functions.Function0 {


	public final Object target;

	public final int kind;

	public BindDelegateInvoker(Object object, int i) {
		this.kind = i;
		this.target = object;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0:
				((MainActivity) this.target).activeDialog = null;
				return kotlin.Unit.INSTANCE;
			default:
				BindPhoneFragment bindPhoneFragment = (BindPhoneFragment) this.target;
				// The dialog gets the fragment's activity, the localized binding-help string, an
				// empty second string and the process-wide context from AppContextHolder.
				PolicyTextHelper.showDialog(bindPhoneFragment.getActivity(),
					bindPhoneFragment.getString(R$string.account_binding_howBind), "",
					AppContextHolder.Holder.INSTANCE.appContext);
				return kotlin.Unit.INSTANCE;
		}
	}
}
