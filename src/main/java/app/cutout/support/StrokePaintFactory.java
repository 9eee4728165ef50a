/*
 * Kind 0 supplies the paint from view.helper.PaintFactory.createPaint(1, true, true). Any other
 * kind supplies a stroke-style paint from app.cutout.cache.PaintFactory.newPaint(1, true).
 */
package app.cutout.support;

import android.graphics.Paint;

import com.melvovan.drararix.lib.base.view.BrabeToShowImageView;
import com.melvovan.drararix.module.cutout.view.ModifyImageSizeView;

import app.cutout.cache.PaintFactory;
import kotlin.jvm.functions.Function0;

public final class StrokePaintFactory implements Function0 {
   public final int kind;

   public StrokePaintFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            // Two classes named PaintFactory are used here, so this one is written with its full
            // package while the import covers the other.
            return view.helper.PaintFactory.createPaint(1, true, true);
         default:
            Object showCompanion = BrabeToShowImageView.Companion;
            Paint paint = PaintFactory.newPaint(1, true);
            paint.setStyle(Paint.Style.STROKE);
            return paint;
      }
   }
}
