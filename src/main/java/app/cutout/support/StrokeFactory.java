/*
 * Returns, per kind, an object built from a view or activity passed as target, or an action on it.
 * Kind 0 gives a round stroke paint sized to the brush. Kind 1 drops the activity's current dialog
 * reference and returns Unit. Any other kind returns a dash effect that alternates the layout's
 * dash width and solid width, starting at phase 0.
 */
package app.cutout.support;

import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.KeyEvent;

import com.melvovan.drararix.lib.base.view.DashBorderLinearLayout;
import com.melvovan.drararix.module.cutout.ui.swap_face.AIRaldeRaActivity;
import com.melvovan.drararix.module.cutout.view.NewManualCutoutView;

import app.bitmap.PaintFactory;

public final class StrokeFactory implements cm.a_2 {

	public final int kind;
	public final KeyEvent.Callback target;

	public StrokeFactory(KeyEvent.Callback target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public Object invoke() {
		switch (this.kind) {
			default:{
				DashBorderLinearLayout layout = (DashBorderLinearLayout) target;
				float[] intervals = new float[] {layout.dashWidth, layout.dashSolidWidth};
				return new DashPathEffect(intervals, 0.0F);
			}
			case 1:{
				AIRaldeRaActivity activity = (AIRaldeRaActivity) target;
				activity.currentDialog = null;
				return kotlin.Unit.INSTANCE;
			}
			case 0:{
				NewManualCutoutView view = (NewManualCutoutView) target;
				Paint paint = PaintFactory.createPaint(
						1,
						true
				);
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeCap(Paint.Cap.ROUND);
				paint.setStrokeJoin(Paint.Join.ROUND);
				paint.setStrokeWidth(view.brushSize);
				// Brush mode 0 draws the erase color and other modes draw the paint color. SRC
				// then writes that color as it is, replacing whatever is underneath.
				paint.setColor((view.brushMode == 0) ? view.eraseColor : view.paintColor);
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
				return paint;
			}
		}
	}
}
