/*
 * Each invoke returns the paint made by PaintFactory.createPaint(1, true, true), whatever the
 * kind.
 */
package app.cutout.support;

import com.melvovan.drararix.module.cutout.view.TorteTroImageView;
import com.melvovan.drararix.module.cutout.view.PickColorView;

import kotlin.jvm.functions.Function0;
import view.helper.PaintFactory;

public final class ColorPickSupplier implements Function0 {
   public final int kind;

   public ColorPickSupplier(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            int torteTroCompanion = TorteTroImageView.Companion;
            break;
         default:
            int pickCompanion = PickColorView.Companion;
      }

      // Both switch branches end up at this single return, so kind never changes what is returned.
      return PaintFactory.createPaint(1, true, true);
   }
}
