/*
 * Dispatches three actions by kind. Kind 0 advances MainActivity to its next step. Kind 1 returns
 * the result of a call built from the name "kotlin.Unit", an empty array and a new l0. Any other
 * kind switches an ImageRetouchLayout to RefreshMode.MANUAL.
 */
package app.callbacks2;

import com.melvovan.drararix.module.main.ui.main.MainActivity;

import in.l0;

import cutout.layout.ImageRetouchLayout;

import refresh.RefreshMode;

public final class FlowDelegateInvoker implements kotlin.jvm.functions.Function0 {


	public final Object target;

	public final int kind;

	public FlowDelegateInvoker(Object object, int i) {
		this.kind = i;
		this.target = object;
	}

	@Override
	public final Object invoke() {
		int kind = this.kind;
		Object target = this.target;
		switch (kind) {
			case 0:
				MainActivity mainActivity = (MainActivity) target;
				int classInit = MainActivity.classInit;
				mainActivity.processNextStep();
				return kotlin.Unit.INSTANCE;
			case 1:
				// The call's result is returned unchanged instead of Unit.
				return gn.j_2.b("kotlin.Unit", gn.l_2.d_2.a, new gn.e_2[0],
					new l0());
			default:
				((ImageRetouchLayout) target).setRetouchMode(RefreshMode.MANUAL);
				return kotlin.Unit.INSTANCE;
		}
	}
}
