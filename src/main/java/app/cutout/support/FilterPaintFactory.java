/*
 * Supplies a new anti-aliased Paint (flag 1) with bitmap filtering and dithering on, so scaled
 * bitmaps drawn with it look smoother.
 */
package app.cutout.support;

import android.graphics.Paint;

import com.melvovan.drararix.module.cutout.view.ImageEnhanceView;

import kotlin.jvm.functions.Function0;

public final class FilterPaintFactory implements Function0 {
   @Override
   public final Object invoke() {
      int companion = ImageEnhanceView.Companion;
      Paint paint = new Paint(1);
      paint.setFilterBitmap(true);
      paint.setDither(true);
      return paint;
   }
}
