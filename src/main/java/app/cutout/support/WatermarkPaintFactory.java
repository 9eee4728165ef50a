/*
 * Builds an anti-aliased stroke paint with round joins and caps, whose width is read from the
 * watermark view's strokeWidth at invoke time.
 */
package app.cutout.support;

import android.graphics.Paint;

import com.melvovan.drararix.module.cutout.view.WatermarkMaterialView;

public final class WatermarkPaintFactory implements kotlin.jvm.functions.Function0 {
    public final WatermarkMaterialView view;

    public WatermarkPaintFactory(WatermarkMaterialView watermarkMaterialView) {
        this.view = watermarkMaterialView;
    }

    @Override // hm.Function0
    public final Object invoke() {
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        // The width is copied now, so later changes to the view's strokeWidth do not reach this
        // paint.
        paint.setStrokeWidth(this.view.strokeWidth);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        return paint;
    }
}
