package cutout;

import hm.p_2;

import sl.x_2;

/**
 * Returns x_2.a. Throws if first is not an Integer, second is not a Long, or either is null.
 */
public final class NoOpIntLongCallback implements p_2 {
   @Override
   public final java.lang.Object invoke(java.lang.Object first, java.lang.Object second) {
      ((Integer) first).intValue();
      ((Long) second).longValue();
      return x_2.a;
   }
}
