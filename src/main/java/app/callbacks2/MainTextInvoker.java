/*
 * Defers MainActivity1.handleAction for one fixed string. The activity and text are captured at
 * construction and passed on each time invoke runs, which always returns Unit.
 */
package app.callbacks2;

import com.melvovan.drararix.module.main.ui.main.MainActivity1;

public final class MainTextInvoker implements kotlin.jvm.functions.Function0 {
	public final MainActivity1 activity;
	public final String text;

	public MainTextInvoker(MainActivity1 mainActivity1, String str) {
		this.activity = mainActivity1;
		this.text = str;
	}

	@Override
	public final Object invoke() {
		MainActivity1 mainActivity1 = this.activity;
		String str = this.text;
		int classInit = MainActivity1.classInit;
		mainActivity1.handleAction(str);
		return kotlin.Unit.INSTANCE;
	}
}
