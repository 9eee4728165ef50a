/*
 * Creates a Paint with the given constructor flags, then applies the dither and bitmap-filter
 * settings.
 */
package view.helper;

import android.graphics.Paint;

public final class PaintFactory {
    public static Paint createPaint(int flags, boolean dither, boolean filterBitmap) {
        Paint paint = new Paint(flags);
        paint.setDither(dither);
        paint.setFilterBitmap(filterBitmap);
        return paint;
    }
}
