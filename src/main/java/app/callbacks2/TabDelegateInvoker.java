/*
 * Dispatches three actions by kind. Kind 0 resumes home playback on MainActivity when its pager
 * shows page 0, the same steps PreviewDelegateInvoker kind 0 takes for MainActivity1. Kind 1
 * creates an ImageRetouchViewModel for an ImageRetouchLayout, and any other kind returns
 * AccountRegisterActivity.focusPassword's result.
 */
package app.callbacks2;

import androidx.fragment.app.Fragment;

import com.dratalor.accountui.ui.activity.AccountRegisterActivity;
import com.melvovan.drararix.module.main.databinding.ActivityMainBinding;
import com.melvovan.drararix.module.main.ui.main.MainActivity;

import callback.RetouchCallback;

import cutout.layout.ImageRetouchLayout;

import home.HomeFragment2;

import retouch.ImageRetouchViewModel;

public final class TabDelegateInvoker implements kotlin.jvm.functions.Function0 {


	public final Object target;

	public final int kind;

	public TabDelegateInvoker(Object object, int i) {
		this.kind = i;
		this.target = object;
	}

	@Override
	public final Object invoke() {
		int kind = this.kind;
		Object target = this.target;
		switch (kind) {
			case 0:
				MainActivity mainActivity = (MainActivity) target;
				int classInit = MainActivity.classInit;
				if (((ActivityMainBinding) mainActivity.getBinding()).viewPager.getCurrentItem() == 0) {
					// A missing fragment, or one that is not a HomeFragment2, leaves playback
					// untouched.
					Fragment findFragmentByTag = mainActivity.getSupportFragmentManager().findFragmentByTag("f0");
					HomeFragment2 homeFragment2 = findFragmentByTag instanceof HomeFragment2
																				? (HomeFragment2) findFragmentByTag
																				: null;
					if (homeFragment2 != null) {
						homeFragment2.startPlayback();
					}
				}
				return kotlin.Unit.INSTANCE;
			case 1:
				ImageRetouchLayout imageRetouchLayout = (ImageRetouchLayout) target;
				// Each call builds a new view model around the layout's activity and a kind-1
				// RetouchCallback bound to the same layout.
				return new ImageRetouchViewModel(imageRetouchLayout.activity,
					new RetouchCallback(imageRetouchLayout, 1));
			default:
				return AccountRegisterActivity.focusPassword((AccountRegisterActivity) target);
		}
	}
}
