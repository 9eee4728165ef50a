/*
 * Chooses between two activity actions by kind. Kind 0 asks MainActivity to show a pending item
 * and advances to its next step only when nothing was shown. Any other kind triggers registration
 * on an AccountRegisterActivity.
 */
package app.callbacks2;

import androidx.appcompat.app.AppCompatActivity;

import com.dratalor.accountui.ui.activity.AccountRegisterActivity;
import com.melvovan.drararix.module.main.ui.main.MainActivity;

public final class AppCompatDelegateInvoker implements kotlin.jvm.functions.Function0 {


	public final AppCompatActivity activity;

	public final int kind;

	public AppCompatDelegateInvoker(AppCompatActivity appCompatActivity, int i) {
		this.kind = i;
		this.activity = appCompatActivity;
	}

	@Override
	public final Object invoke() {
		int kind = this.kind;
		AppCompatActivity appCompatActivity = this.activity;
		switch (kind) {
			case 0:
				MainActivity mainActivity = (MainActivity) appCompatActivity;
				int classInit = MainActivity.classInit;
				// processNextStep runs only when tryShowPending returns false, so a pending item
				// that was shown holds the flow back.
				if (!mainActivity.tryShowPending()) {
					mainActivity.processNextStep();
				}
				return kotlin.Unit.INSTANCE;
			default:
				// Returns whatever triggerRegister returns, not Unit.
				return AccountRegisterActivity.triggerRegister((AccountRegisterActivity) appCompatActivity);
		}
	}
}
