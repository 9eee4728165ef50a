package app.enhance;

import app.analytics.EventTracker;

import hm.p_2;

import sl.x_2;

public final class EnhanceTimeReporter implements p_2 {
   /**
    * Expects an Integer and then a Long. Any other argument type fails the cast and throws.
    */
   @Override
   public final Object invoke(Object first, Object second) {
      int width = (Integer)first;
      long duration = (Long)second;
      EventTracker.Companion.getInstance();
      EventTracker.trackTaskDuration(width, "enhance_time_distribution", duration);
      return x_2.a;
   }
}
