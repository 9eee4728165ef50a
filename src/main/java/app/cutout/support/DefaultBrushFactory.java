/*
 * Returns whatever OutlinePaintFactory.createStrokePaint gives on each invoke and holds no state
 * of its own.
 */
package app.cutout.support;

import com.melvovan.drararix.module.cutout.view.TorteTroImageView;

import app.cutout.cache.OutlinePaintFactory;
import kotlin.jvm.functions.Function0;

public final class DefaultBrushFactory implements Function0 {
   @Override
   public final Object invoke() {
      return OutlinePaintFactory.createStrokePaint();
   }
}
