/*
 * Builds a stroke paint from PaintFactory.create, copying ManualCutoutView's strokeColor and
 * strokeWidth at call time. Later changes to those fields do not reach a paint that was already
 * returned.
 */
package app.cutout.support;

import android.graphics.Paint;

import com.melvovan.drararix.module.cutout.view.ManualCutoutView;

import app.bitmap.PaintFactory;
import app.functional.Function0;

public final class ManualStrokePaintProvider implements Function0 {
    public final ManualCutoutView view;

    public ManualStrokePaintProvider(ManualCutoutView manualCutoutView) {
        this.view = manualCutoutView;
    }

    @Override // app.functional.Function0
    public final Object invoke() {
        Paint paint = PaintFactory.create(1, true);
        paint.setStyle(Paint.Style.STROKE);
        ManualCutoutView view = this.view;
        paint.setColor(view.strokeColor);
        paint.setStrokeWidth(view.strokeWidth);
        return paint;
    }
}
