/*
 * Kind 0 supplies a paint from PaintFactory.newPaint(1, true). Any other kind supplies a new
 * identity Matrix.
 */
package app.cutout.support;

import android.graphics.Matrix;

import com.melvovan.drararix.module.cutout.view.TemplateLoadingView;

import app.cutout.cache.PaintFactory;
import kotlin.jvm.functions.Function0;

public final class MatrixFactory implements Function0 {
   public final int kind;

   public MatrixFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return PaintFactory.newPaint(1, true);
         default:
            // Each call yields a separate Matrix, so one caller can change it without affecting
            // others.
            return new Matrix();
      }
   }
}
