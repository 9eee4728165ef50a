/*
 * Turns a QuestionnaireResultEvent's status into a source value and launches the matching
 * MainActivity action with both. The launch is skipped if the activity has already been destroyed,
 * since MainEventObserver posts this with a 100 ms delay.
 */
package app.callbacks2;

import com.melvovan.drararix.module.main.ui.main.MainActivity;

import login.QuestionnaireResultEvent;

public final class MainRouteRunnable implements Runnable {
	public final QuestionnaireResultEvent event;
	public final MainActivity activity;

	public MainRouteRunnable(QuestionnaireResultEvent questionnaireResultEvent, MainActivity mainActivity) {
		this.event = questionnaireResultEvent;
		this.activity = mainActivity;
	}

	@Override
	public final void run() {
		int source;
		QuestionnaireResultEvent questionnaireResultEvent = this.event;
		MainActivity mainActivity = this.activity;
		int classInit = MainActivity.classInit;
		int status = questionnaireResultEvent.status;
		// By the time the delayed post runs, the activity may be gone, and launching from it then
		// is avoided.
		if (mainActivity.isDestroyed()) {
			return;
		}
		// Maps the event status to the source value passed on with the action.
		if (status != 1) {
			if (status != 12 && status != 15) {
				if (status != 301) {
					if (status != 305) {
						if (status != 400) {
							switch (status) {
								case 17:
									source = 2;
									break;
								case 18:
									source = 11;
									break;
								case 19:
									source = 12;
									break;
								default:
									source = 0;
									break;
							}
						} else {
							source = 15;
						}
					} else {
						source = 14;
					}
				} else {
					source = 3;
				}
			} else {
				source = 2;
			}
		} else {
			source = 6;
		}
		// The raw status is passed along with the derived source, and the last argument here is
		// always 4, while RegisterDelegateInvoker and TextPaintDelegateInvoker pass 6.
		MainActivity.launchAction(mainActivity, status, source, 4);
	}
}
