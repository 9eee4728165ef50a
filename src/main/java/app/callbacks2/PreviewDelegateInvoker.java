/*
 * Dispatches four actions by kind on a target typed as KeyEvent.Callback, which Android activities
 * and views both implement. Kind 0 resumes playback on MainActivity1's home page, and kind 1
 * builds the mask paint for a ManualCutoutView. Kind 2 returns a preview sheet value for
 * CutoutPreviewActivity, and any other kind cancels work in a DesignerImagePreviewActivity. Kinds
 * 1 and 2 return values, while the others return Unit.
 */
package app.callbacks2;

import android.graphics.Paint;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity;
import com.melvovan.drararix.module.cutout.view.ManualCutoutView;
import com.melvovan.drararix.module.main.databinding.ActivityMain1Binding;
import com.melvovan.drararix.module.main.ui.designer.DesignerImagePreviewActivity;
import com.melvovan.drararix.module.main.ui.main.MainActivity1;

import app.cutout.cache.PaintFactory;
import app.cutout.callbacks.PreviewSheetBehaviorProvider;

import home.HomeFragment2;

import view.helper.ActionCallback;

public final class PreviewDelegateInvoker implements kotlin.jvm.functions.Function0 {


	public final KeyEvent.Callback target;

	public final int kind;

	public PreviewDelegateInvoker(KeyEvent.Callback callback, int i) {
		this.kind = i;
		this.target = callback;
	}

	@Override
	public final Object invoke() {
		int kind = this.kind;
		KeyEvent.Callback target = this.target;
		switch (kind) {
			case 0:
				MainActivity1 mainActivity1 = (MainActivity1) target;
				int classInit = MainActivity1.classInit;
				// Playback is resumed only when the pager shows page 0.
				if (((ActivityMain1Binding) mainActivity1.getBinding()).viewPager.getCurrentItem() == 0) {
					// If no fragment carries the tag "f0", or it is not a HomeFragment2, nothing
					// starts.
					Fragment findFragmentByTag = mainActivity1.getSupportFragmentManager().findFragmentByTag("f0");
					HomeFragment2 homeFragment2 = findFragmentByTag instanceof HomeFragment2
																				? (HomeFragment2) findFragmentByTag
																				: null;
					if (homeFragment2 != null) {
						homeFragment2.startPlayback();
					}
				}
				return kotlin.Unit.INSTANCE;
			case 1:
				ManualCutoutView manualCutoutView = (ManualCutoutView) target;
				int defaultZero = ManualCutoutView.DEFAULT_ZERO;
				// The paint comes from PaintFactory, and only its color is set here, to the view's
				// maskColor; every call builds a new paint.
				Paint paint = PaintFactory.createPaint(1, true);
				paint.setColor(manualCutoutView.maskColor);
				return paint;
			case 2:
				// The preview branch: app.cutout.callbacks.PreviewSheetBehaviorProvider.
				return new PreviewSheetBehaviorProvider((CutoutPreviewActivity) target).invoke();
			default:
				DesignerImagePreviewActivity designerImagePreviewActivity = (DesignerImagePreviewActivity) target;
				// The flags are updated before the callback is cancelled, so code reading
				// cancelled or processing sees the cancellation even when actionCallback is null.
				designerImagePreviewActivity.cancelled = true;
				designerImagePreviewActivity.processing = false;
				ActionCallback actionCallback = designerImagePreviewActivity.actionCallback;
				if (actionCallback != null) {
					actionCallback.cancel();
				}
				return kotlin.Unit.INSTANCE;
		}
	}
}
