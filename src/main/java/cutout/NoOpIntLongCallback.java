package cutout;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Returns Unit.INSTANCE. Throws if first is not an Integer, second is not a Long, or either is null.
 */
public final class NoOpIntLongCallback implements Function2 {
   @Override
   public final java.lang.Object invoke(java.lang.Object first, java.lang.Object second) {
      ((Integer) first).intValue();
      ((Long) second).longValue();
      return Unit.INSTANCE;
   }
}
