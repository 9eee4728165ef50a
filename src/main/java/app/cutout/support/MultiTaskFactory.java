/*
 * Runs one of three actions chosen by kind, and each action casts target to a different type. Kind
 * 0 returns a paint carrying the view's shadow color and shadow layer. Kind 1 wraps the tracker's
 * app in a new a4.o_2. Any other kind initializes the main activity only if it is not yet
 * initialized, so repeat calls do nothing more.
 */
package app.cutout.support;

import android.graphics.Paint;

import com.melvovan.drararix.module.cutout.view.CutoutAddView;
import com.melvovan.drararix.module.main.ui.main.MainActivity;

import app.bitmap.PaintFactory;
import event.track.FacebookTracker;

/**
 * 多重任务工厂
 */
public final class MultiTaskFactory implements cm.a_2 {
	public final int kind;
	public final Object target;

	public MultiTaskFactory(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public Object invoke() {
		switch (this.kind) {
			default:{
				MainActivity activity = (MainActivity) target;
				if (!activity.isInitialized()) {
					activity.initialize();
				}
				return kotlin.Unit.INSTANCE;
			}
			case 1:{
				FacebookTracker tracker = (FacebookTracker) target;
				return new a4.o_2(tracker.app);
			}
			case 0:{
				CutoutAddView view = (CutoutAddView) target;
				Paint paint = PaintFactory.createPaint(
						1,
						true
				);
				paint.setColor(view.shadowColor);
				paint.setShadowLayer(view.shadowRadius, view.shadowOffsetX, view.shadowOffsetY, view.shadowAlphaColor);
				return paint;
			}
		}
	}
}
