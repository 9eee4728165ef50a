/*
 * Builds a new Paint from the given flags and applies the dithering setting.
 */
package app.bitmap;

import android.graphics.Paint;

public final class PaintFactory {
   public static Paint createPaint(int flags, boolean dither) {
      Paint paint = new Paint(flags);
      paint.setDither(dither);
      return paint;
   }
}
