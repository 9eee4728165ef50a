/*
 * Watches UiState changes, and for every state showing a logged-in user asks the FreeTrialManager
 * singleton to request a free-trial point. States with loggedIn false do nothing.
 */
package app.callbacks2;

import androidx.lifecycle.Observer;

import com.melvovan.drararix.module.main.ui.main.MainActivity;

import app.user2.FreeTrialManager;

import login.UiState;

public final class PremiumObserver implements Observer {

	@Override
	public final void onChanged(Object obj) {
		UiState uiState = (UiState) obj;
		int classInit = MainActivity.classInit;
		if (uiState.loggedIn) {
			FreeTrialManager.Companion.getInstance().requestFreeTrialPoint();
		}
	}
}
