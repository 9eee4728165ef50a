/*
 * Packs three unrelated no-argument actions behind one Function0, with the branch chosen by the
 * kind given at construction. Kind 0 builds an ImageWhiteningDelegate for an
 * ImageWhiteningActivity. Kind 1 schedules a DoneViewPresenter's teardown one second later. Any
 * other kind closes an AccountBinderActivity host and shows a bind-failure toast. Each branch
 * casts target, so the target's type must match the kind.
 */
package app.callbacks;

import androidx.fragment.app.FragmentActivity;

import com.pelnemex.account.base.R$string;
import com.pelnemex.common.util.ToastUtil;
import com.dratalor.accountui.ui.activity.AccountBinderActivity;
import com.melvovan.drararix.module.cutout.ui.whitening.ImageWhiteningActivity;

import account.fragment.AccountBindFragment;

import app.cutout.support.DoneViewPresenter;

import app.cutout.whitening.ImageWhiteningDelegate;

import kotlin.Unit;

public final class DelegateInvoker implements kotlin.jvm.functions.Function0 {
	/**
	 * Picks the branch in invoke, and so also decides which cast is applied to target.
	 */
	public final int kind;

	public final Object target;

	public DelegateInvoker(Object object, int i) {
		this.kind = i;
		this.target = object;
	}

	@Override
	public final Object invoke() {
		int kind = this.kind;
		Object target = this.target;
		switch (kind) {
			case 0:
				ImageWhiteningActivity imageWhiteningActivity = (ImageWhiteningActivity) target;
				int defaultMode = ImageWhiteningActivity.DEFAULT_MODE;
				return new ImageWhiteningDelegate(imageWhiteningActivity);
			case 1:
				DoneViewPresenter doneViewPresenter = (DoneViewPresenter) target;
				// DelegateRunnable kind 1 later removes the done view from its parent and calls
				// onDone. The 1000 ms delay keeps the view on screen for one second first.
				doneViewPresenter.binding.getRoot().postDelayed(new DelegateRunnable(doneViewPresenter, 1), 1000L);
				return Unit.INSTANCE;
			default:
				AccountBindFragment bindFragment = (AccountBindFragment) target;
				FragmentActivity activity = bindFragment.getActivity();
				// If the fragment's activity is missing or is not an AccountBinderActivity, the
				// back press is skipped but the toast is still shown.
				AccountBinderActivity accountBinderActivity = activity instanceof AccountBinderActivity
																												? (AccountBinderActivity) activity
																												: null;
				if (accountBinderActivity != null) {
					accountBinderActivity.onBackPressed();
				}
				ToastUtil.showSafe(bindFragment.getContext(), R$string.account_bind_fail);
				return Unit.INSTANCE;
		}
	}
}
