/*
 * Supplies a filled paint from PaintFactory.newPaint(1, true), coloured a faint translucent grey.
 */
package app.cutout.support;

import android.graphics.Color;
import android.graphics.Paint;

import com.melvovan.drararix.module.cutout.view.TorteTroImageView;

import app.cutout.cache.PaintFactory;
import kotlin.jvm.functions.Function0;

public final class MaskPaintFactory implements Function0 {
   @Override
   public final Object invoke() {
      Paint paint = PaintFactory.newPaint(1, true);
      // The ARGB string has alpha 0x19, which is 25 of 255 or about 10 percent, over grey A7A7A7,
      // so the fill only lightly tints.
      paint.setColor(Color.parseColor("#19A7A7A7"));
      paint.setStyle(Paint.Style.FILL);
      return paint;
   }
}
