/*
 * Forwards an event id and a duration to AnalyticsLogger.Companion.logTaskDuration under the fixed
 * name "cutout_time_distribution", then returns Unit.
 */
package cutout.vm;

import analytics2.AnalyticsLogger;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class CutoutTimeDistributionRecorder implements Function2<Integer, Long, Unit> {
    @Override
    public final Unit invoke(Integer eventId, Long time) {
        AnalyticsLogger.Companion.logTaskDuration(eventId, "cutout_time_distribution", time);
        return Unit.INSTANCE;
    }
}
