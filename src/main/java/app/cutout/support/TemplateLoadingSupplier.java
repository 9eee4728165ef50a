/*
 * Kind 0 supplies a paint from view.helper.PaintFactory.createPaint(1, true, true). Any other kind
 * supplies the number 75.
 */
package app.cutout.support;

import com.melvovan.drararix.module.cutout.view.TemplateLoadingView;

import kotlin.jvm.functions.Function0;
import view.helper.PaintFactory;

public final class TemplateLoadingSupplier implements Function0 {
   public final int kind;

   public TemplateLoadingSupplier(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            int companion = TemplateLoadingView.Companion;
            return PaintFactory.createPaint(1, true, true);
         default:
            // The int 75 is autoboxed to an Integer because invoke returns Object.
            return 75;
      }
   }
}
