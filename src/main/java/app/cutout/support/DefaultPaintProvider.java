/*
 * Kind 0 lazily builds an anti-aliased, filled paint in the color parsed from its hex string, and
 * any other kind returns Unit.
 */
package app.cutout.support;

import android.graphics.Color;
import android.graphics.Paint;

import app.bitmap.PaintFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultPaintProvider implements Function0 {

    public final int kind;

    public DefaultPaintProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Paint paint = PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, true);
                // Color.parseColor reads the eight-digit form as alpha, red, green and blue, so
                // the leading byte sets the transparency.
                paint.setColor(Color.parseColor("#19A7A7A7"));
                paint.setStyle(Paint.Style.FILL);
                return paint;
            default:
                return Unit.INSTANCE;
        }
    }
}
