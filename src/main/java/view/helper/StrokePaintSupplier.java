/*
 * Supplies an anti-aliased Paint from app.bitmap.PaintFactory set to STROKE style, so shapes draw
 * as outlines only.
 */
package view.helper;

import android.graphics.Paint;

import app.bitmap.PaintFactory;

import com.melvovan.drararix.lib.base.view.AspectRatioView;

public final class StrokePaintSupplier implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        int aspectRatioViewInt = AspectRatioView.DEFAULT_FLAG;
        Paint paint = PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, true);
        paint.setStyle(Paint.Style.STROKE);
        return paint;
    }
}
