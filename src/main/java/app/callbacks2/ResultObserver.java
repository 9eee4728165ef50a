/*
 * Observes values for two activities chosen by kind. Kind 0 reloads promotion info on
 * MainActivity1's view model when a RefreshPromotionEvent arrives. Any other kind hands an
 * AppEvent.DismissEvent to AccountWechatHomeActivity.onPrimaryAccountUnbound. Each branch casts
 * both the activity and the value, so the observer must be registered on data of the matching
 * type.
 */
package app.callbacks2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.dratalor.accountui.ui.activity.AccountWechatHomeActivity;
import com.melvovan.drararix.module.main.ui.main.MainActivity1;

import account.event.AppEvent;

import login.RefreshPromotionEvent;

import app.main.viewmodel.MainViewModel;

public final class ResultObserver implements Observer {


	public final AppCompatActivity activity;

	public final int kind;

	public ResultObserver(AppCompatActivity appCompatActivity, int i) {
		this.kind = i;
		this.activity = appCompatActivity;
	}

	@Override
	public final void onChanged(Object obj) {
		int kind = this.kind;
		AppCompatActivity appCompatActivity = this.activity;
		switch (kind) {
			case 0:
				MainActivity1 mainActivity1 = (MainActivity1) appCompatActivity;
				RefreshPromotionEvent event = (RefreshPromotionEvent) obj;
				int classInit = MainActivity1.classInit;
				((MainViewModel) mainActivity1.viewModel.getValue()).loadPromotionInfo();
				return;
			default:
				AccountWechatHomeActivity.onPrimaryAccountUnbound((AccountWechatHomeActivity) appCompatActivity,
					(AppEvent.DismissEvent) obj);
				return;
		}
	}
}
