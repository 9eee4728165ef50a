/*
 * Supplies a new empty Path on every invoke, so each caller gets its own path to build on.
 */
package app.cutout.support;

import android.graphics.Path;

import com.melvovan.drararix.module.cutout.view.ManualCutoutView;

import kotlin.jvm.functions.Function0;

public final class PathFactory implements Function0 {
   @Override
   public final Object invoke() {
      return new Path();
   }
}
