/*
 * Kind 0 supplies OutlinePaintFactory's text paint. Kind 1 supplies a paint from
 * view.helper.PaintFactory.createPaint(1, true, true). Any other kind returns Unit.
 */
package app.cutout.support;

import com.melvovan.drararix.module.cutout.view.TorteTroImageView;
import com.melvovan.drararix.module.cutout.view.PhotoEnhancePreView;

import app.cutout.cache.OutlinePaintFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import view.helper.PaintFactory;

public final class TorteTroSupplier implements Function0 {
   public final int kind;

   public TorteTroSupplier(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            int torteTroCompanion = TorteTroImageView.Companion;
            return OutlinePaintFactory.createTextPaint();
         case 1:
            int previewCompanion = PhotoEnhancePreView.Companion;
            return PaintFactory.createPaint(1, true, true);
         default:
            // Any kind other than 0 or 1, including a negative one, reaches this branch and has no
            // side effect.
            return Unit.INSTANCE;
      }
   }
}
