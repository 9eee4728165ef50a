package app.cutout.support;

import com.melvovan.drararix.module.cutout.view.TorteTroImageView;

import tortetro.TorteTroModel;
import kotlin.jvm.functions.Function0;

/**
 * Each call returns a new TorteTroModel, so no instance is shared.
 */
public final class DefaultModelFactory implements Function0 {
   @Override
   public final Object invoke() {
      return new TorteTroModel();
   }
}
