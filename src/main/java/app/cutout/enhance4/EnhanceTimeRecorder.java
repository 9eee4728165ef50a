/*
 * Logs an enhancement task's count and duration in milliseconds under the
 * enhance_time_distribution event, after building the logger's common parameters.
 */
package app.cutout.enhance4;

import analytics2.AnalyticsLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EnhanceTimeRecorder implements Function2<Integer, Long, Unit> {

    @Override
    public Unit invoke(Integer count, Long durationMs) {
        // Unboxing throws NullPointerException if either argument is null.
        int countVal = count.intValue();
        long durationVal = durationMs.longValue();
        AnalyticsLogger.dnsImpl.buildCommonParams();
        AnalyticsLogger.logTaskDuration(countVal, "enhance_time_distribution", durationVal);
        return Unit.INSTANCE;
    }
}
