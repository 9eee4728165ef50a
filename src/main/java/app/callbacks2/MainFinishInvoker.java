/*
 * Wraps MainActivity.processNextStep as a Function0 that always returns Unit, so the activity's
 * flow can be advanced from any code that expects a no-argument callback.
 */
package app.callbacks2;

import com.melvovan.drararix.module.main.ui.main.MainActivity;

public final class MainFinishInvoker implements kotlin.jvm.functions.Function0 {
	public final MainActivity activity;

	public MainFinishInvoker(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public final Object invoke() {
		MainActivity mainActivity = this.activity;
		int classInit = MainActivity.classInit;
		mainActivity.processNextStep();
		return kotlin.Unit.INSTANCE;
	}
}
