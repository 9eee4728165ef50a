/*
 * Supplies a Paint from PaintFactory.createPaint(1, true) with center alignment, so drawText
 * treats its x coordinate as the text's horizontal midpoint.
 */
package view.helper;

import android.graphics.Paint;

import app.cutout.cache.PaintFactory;

import com.melvovan.drararix.lib.base.view.BrabeToShowImageView;

public final class CenterTextPaintSupplier implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        int brabeToShowImageViewInt = BrabeToShowImageView.DEFAULT_FLAG;
        Paint paint = PaintFactory.createPaint(1, true);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }
}
