/*
 * Dispatches three actions by kind. Kind 0 starts MainActivity1's main flow, just like
 * AccountDelegateInvoker kind 0. Kind 1 confirms the result on an AiFacePortraitResultActivity.
 * Any other kind runs a WechatLoginAgreedAction built around the target.
 */
package app.callbacks2;

import com.melvovan.drararix.module.cutout.ui.painting.AiFacePortraitResultActivity;
import com.melvovan.drararix.module.main.ui.main.MainActivity1;

import account.fragment.WechatLoginAgreedAction;

public final class MainDelegateInvoker implements kotlin.jvm.functions.Function0 {


	public final int kind;

	public final Object target;

	public MainDelegateInvoker(Object object, int i) {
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
				AiFacePortraitResultActivity aiFacePortraitResultActivity = (AiFacePortraitResultActivity) target;
				int portraitClassInit = AiFacePortraitResultActivity.classInit;
				aiFacePortraitResultActivity.handleConfirm();
				return kotlin.Unit.INSTANCE;
			default:
				// The target is passed on uncast, and the action's own return value becomes this
				// invoker's result.
				return new WechatLoginAgreedAction(target).invoke();
		}
	}
}
