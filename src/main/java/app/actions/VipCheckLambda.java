/*
 * Predicate that returns true when mode counts as a cutout function, and otherwise reports whether
 * VipManager permits feature 0.
 */
package app.actions;

import app.functional.Function0;

import app.vip.VipManager;

public final class VipCheckLambda implements Function0 {
   @Override
   public final Object invoke() {
      boolean allowed;
      // The VIP lookup runs only for non-cutout modes, because && short-circuits.
      if (!MainFunctionHandler.isCutoutFunction(this.mode) && !VipManager.Companion.getInstance().canUseFeature(0)) {
         allowed = false;
      } else {
         allowed = true;
      }

      return allowed;
   }

   public final int mode;

   public VipCheckLambda(MainFunctionHandler handler, int mode) {
      this.mode = mode;
   }
}
