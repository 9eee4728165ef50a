/*
 * Two-argument callback that unboxes an Integer and a Long, then returns Unit; arguments of other
 * types throw ClassCastException.
 */
package app.cutout;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class IntLongNoOpAction implements Function2 {
   @Override
   public final Object invoke(Object first, Object second) {
      ((Integer)first).intValue();
      ((Long)second).longValue();
      return Unit.INSTANCE;
   }
}
