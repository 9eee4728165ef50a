/*
 * Supplies a Paint from PaintFactory.createPaint(1, true) set to FILL style, so shapes drawn with
 * it are filled rather than outlined.
 */
package view.helper;

import android.graphics.Paint;

import app.cutout.cache.PaintFactory;

import com.melvovan.drararix.lib.base.view.DoneAnimateView;

public final class FillPaintSupplier implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        int doneAnimateViewInt = DoneAnimateView.ZERO;
        Paint paint = PaintFactory.createPaint(1, true);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }
}
