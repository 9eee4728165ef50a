/*
 * Reacts to each RefreshPromotionEvent by making MainActivity's view model reload promotion info;
 * the event's contents are never read.
 */
package app.callbacks2;

import androidx.lifecycle.Observer;

import com.melvovan.drararix.module.main.ui.main.MainActivity;

import login.RefreshPromotionEvent;

public final class MainChangeObserver implements Observer {
	public final MainActivity activity;

	public MainChangeObserver(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public final void onChanged(Object obj) {
		MainActivity mainActivity = this.activity;
		RefreshPromotionEvent event = (RefreshPromotionEvent) obj;
		int classInit = MainActivity.classInit;
		// Every emission reloads, so repeated events each cause a new load.
		mainActivity.getMainViewModel().loadPromotionInfo();
	}
}
