/*
 * Supplier keyed by type: type 0 returns Unit, and any other type returns a new shape from
 * ShapeFactory.createShape, called with the arguments 1, true and true.
 */
package app.view.anim;

import app.support.ShapeFactory;

import com.melvovan.drararix.lib.base.view.GradientMenuView;

import kotlin.Unit;

import app.functional.Function0;

public final class MenuLambda implements Function0 {
   public final int type;

   public MenuLambda(int type) {
      this.type = type;
   }

   @Override
   public final Object invoke() {
      switch (type) {
        case 0:
            return Unit.INSTANCE;
        default:
            int count = GradientMenuView.count;
            return ShapeFactory.createShape(1, true, true);
      }
   }
}
