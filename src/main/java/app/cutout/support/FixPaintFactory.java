/*
 * Type 0 builds a black anti-aliased paint with dithering and bitmap filtering on, and any other
 * type does nothing and returns Unit.
 */
package app.cutout.support;

import android.graphics.Color;
import android.graphics.Paint;

import kotlin.Unit;

public final class FixPaintFactory implements kotlin.jvm.functions.Function0 {
    public final int type;

    public FixPaintFactory(int type) {
        this.type = type;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // A new Paint is made on each invoke, so a caller that changes its copy does not
                // affect paints handed to others.
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setDither(true);
                paint.setFilterBitmap(true);
                paint.setColor(Color.BLACK);
                return paint;
            default:
                return Unit.INSTANCE;
        }
    }
}
