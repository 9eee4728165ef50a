/*
 * Reports how long an enhance task took. The first argument is the task type as a boxed Integer
 * and the second is the duration as a boxed Long; both are unboxed before being tracked under the
 * enhance_time_distribution event.
 */
package app.enhance;

import app.analytics.EventTracker;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class EnhanceTimeReporter implements Function2 {
   @Override
   public final Object invoke(Object first, Object second) {
      int taskType = (Integer)first;
      long duration = (Long)second;
      EventTracker.Companion.getInstance();
      EventTracker.trackTaskDuration(taskType, "enhance_time_distribution", duration);
      return Unit.INSTANCE;
   }
}
