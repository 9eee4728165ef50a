/*
 * Type 0 builds a filled anti-aliased paint whose colour is parsed from a fixed hex string, and
 * any other type returns a new PointF at the origin.
 */
package app.cutout.support;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import app.bitmap.PaintFactory;

public final class ViewPaintFactory implements kotlin.jvm.functions.Function0 {
    public final int type;

    public ViewPaintFactory(int type) {
        this.type = type;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                Paint paint = PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, true);
                // Color.parseColor throws IllegalArgumentException on a malformed string, so an
                // edit here fails at the first invoke.
                paint.setColor(Color.parseColor("#19A7A7A7"));
                paint.setStyle(Paint.Style.FILL);
                return paint;
            default:
                return new PointF();
        }
    }
}
