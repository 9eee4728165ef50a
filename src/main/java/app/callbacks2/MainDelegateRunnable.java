/*
 * Runs one of four deferred UI steps by kind. Kind 0 retries MainActivity's pending item, kind 1
 * hides an ImageEnhanceView's indicator, kind 2 calls s on a CarouselLayoutManager, and any other
 * kind applies the logo and slogan to an AccountPhoneHomeActivity.
 */
package app.callbacks2;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.dratalor.accountui.ui.activity.AccountPhoneHomeActivity;
import com.melvovan.drararix.module.cutout.view.ImageEnhanceView;
import com.melvovan.drararix.module.main.ui.main.MainActivity;

public final class MainDelegateRunnable implements Runnable {


	public final Object target;

	public final int kind;

	public MainDelegateRunnable(Object object, int i) {
		this.kind = i;
		this.target = object;
	}

	@Override
	public final void run() {
		int kind = this.kind;
		Object target = this.target;
		switch (kind) {
			case 0:
				MainActivity mainActivity = (MainActivity) target;
				int classInit = MainActivity.classInit;
				// The boolean from tryShowPending is ignored here, unlike AppCompatDelegateInvoker
				// kind 0, where it gates processNextStep.
				mainActivity.tryShowPending();
				return;
			case 1:
				ImageEnhanceView imageEnhanceView = (ImageEnhanceView) target;
				// While the user is still touching the view, the indicator stays visible. When it
				// is hidden, invalidate forces a redraw so the change shows.
				if (!imageEnhanceView.touching) {
					imageEnhanceView.showIndicator = false;
					imageEnhanceView.invalidate();
				}
				return;
			case 2:
				((CarouselLayoutManager) target).s();
				return;
			default:
				AccountPhoneHomeActivity.applyLogoSlogan((AccountPhoneHomeActivity) target);
				return;
		}
	}
}
