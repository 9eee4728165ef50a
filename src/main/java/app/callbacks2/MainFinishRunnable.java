/*
 * Runs MainActivity1.checkPendingTasks as a Runnable, so the check can be posted or scheduled
 * instead of called directly.
 */
package app.callbacks2;

import com.melvovan.drararix.module.main.ui.main.MainActivity1;

public final class MainFinishRunnable implements Runnable {
	public final MainActivity1 activity;

	public MainFinishRunnable(MainActivity1 mainActivity1) {
		this.activity = mainActivity1;
	}

	@Override
	public final void run() {
		MainActivity1 mainActivity1 = this.activity;
		int classInit = MainActivity1.classInit;
		mainActivity1.checkPendingTasks();
	}
}
