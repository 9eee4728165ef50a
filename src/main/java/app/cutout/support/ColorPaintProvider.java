/*
 * Builds a new fill paint on each call through PaintFactory.createPaint, tinted grey;
 * Color.parseColor reads the eight-digit form as #AARRGGBB, so the first pair sets alpha.
 */
package app.cutout.support;

import android.graphics.Color;
import android.graphics.Paint;

import app.bitmap.PaintFactory;
import app.functional.Function0;

public final class ColorPaintProvider implements Function0 {
    @Override // app.functional.Function0
    public final Object invoke() {
        Paint paint = PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, true);
        paint.setColor(Color.parseColor("#19A7A7A7"));
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }
}
