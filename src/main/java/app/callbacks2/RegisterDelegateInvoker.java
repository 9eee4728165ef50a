/*
 * Dispatches three actions by kind, and the target's type must match the kind. Kind 0 either
 * launches a MainActivity action or clicks its aiToolsTab, depending on the distribution. Kind 1
 * builds a fill paint for an ImageTranslationView, and any other kind returns
 * AccountRegisterActivity.focusInput's result.
 */
package app.callbacks2;

import android.graphics.Paint;
import android.view.KeyEvent;

import com.pelnemex.common.business.api.AppConfig;
import com.dratalor.accountui.ui.activity.AccountRegisterActivity;
import com.melvovan.drararix.module.cutout.view.ImageTranslationView;
import com.melvovan.drararix.module.main.databinding.ActivityMainBinding;
import com.melvovan.drararix.module.main.ui.main.MainActivity;

public final class RegisterDelegateInvoker implements kotlin.jvm.functions.Function0 {


	public final KeyEvent.Callback target;

	public final int kind;

	public RegisterDelegateInvoker(KeyEvent.Callback callback, int i) {
		this.kind = i;
		this.target = callback;
	}

	@Override
	public final Object invoke() {
		int kind = this.kind;
		KeyEvent.Callback target = this.target;
		switch (kind) {
			case 0:
				MainActivity mainActivity = (MainActivity) target;
				int mainClassInit = MainActivity.classInit;
				// Outside the mainland distribution, launchAction runs with 400, 0 and 6.
				// Otherwise performClick runs the aiToolsTab's own click handler, just as a tap
				// would.
				if (!AppConfig.distribution().isMainland()) {
					MainActivity.launchAction(mainActivity, 400, 0, 6);
				} else {
					((ActivityMainBinding) mainActivity.getBinding()).aiToolsTab.performClick();
				}
				return kotlin.Unit.INSTANCE;
			case 1:
				ImageTranslationView imageTranslationView = (ImageTranslationView) target;
				int viewClassInit = ImageTranslationView.classInit;
				// Each call returns a new Paint that fills with the view's current fillColor;
				// later color changes need a new call.
				Paint paint = new Paint();
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(imageTranslationView.fillColor);
				return paint;
			default:
				return AccountRegisterActivity.focusInput((AccountRegisterActivity) target);
		}
	}
}
