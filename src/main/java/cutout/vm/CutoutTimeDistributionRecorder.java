package cutout.vm;

import analytics.EventTrackUtils;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Sends the int and long arguments to analytics as cutout_time_distribution; a null argument
 * throws on unboxing.
 */
public final class CutoutTimeDistributionRecorder implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = (Integer) obj;
        long longValue = (Long) obj2;
        EventTrackUtils.companion.getInstance();
        EventTrackUtils.trackEvent(intValue, "cutout_time_distribution", longValue);
        return Unit.INSTANCE;
    }
}
