/*
 * Supplier keyed by type: type 0 does nothing and returns Unit, while any other type builds a new
 * CutoutScaleFragment on each call, so no instance is shared.
 */
package app.actions;

import app.cutout.watermark.CutoutScaleFragment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class CutoutScaleFragmentProvider implements Function0 {
   public final int type;

   public CutoutScaleFragmentProvider(int type) {
      this.type = type;
   }

   @Override
   public final Object invoke() {
      switch (type) {
        case 0:
            return Unit.INSTANCE;
        default:
            return new CutoutScaleFragment();
      }
   }
}
