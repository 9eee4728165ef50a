/*
 * Returns a new anti-aliased paint on each call, with bitmap filtering and dithering turned on for
 * scaled drawing.
 */
package app.cutout.support;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;

public final class FilteredPaintProvider implements Function0<Paint> {
    @Override
    public final Paint invoke() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        return paint;
    }
}
