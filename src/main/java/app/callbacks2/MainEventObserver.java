/*
 * Listens for QuestionnaireResultEvent. When the event's enabled flag is false, it posts a
 * MainRouteRunnable on MainActivity's root view, which runs 100 ms later and launches an action
 * for the event's status.
 */
package app.callbacks2;

import androidx.lifecycle.Observer;

import com.melvovan.drararix.module.main.ui.main.MainActivity;

import login.QuestionnaireResultEvent;

public final class MainEventObserver implements Observer {
	public final MainActivity activity;

	public MainEventObserver(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public final void onChanged(Object obj) {
		MainActivity mainActivity = this.activity;
		QuestionnaireResultEvent questionnaireResultEvent = (QuestionnaireResultEvent) obj;
		int classInit = MainActivity.classInit;
		// Events whose enabled flag is true are dropped without any action.
		if (!questionnaireResultEvent.enabled) {
			// Because of the 100 ms gap between posting and running, MainRouteRunnable checks
			// whether the activity has been destroyed before acting.
			mainActivity.getBinding().getRoot().postDelayed(new MainRouteRunnable(questionnaireResultEvent, mainActivity), 100L);
		}
	}
}
