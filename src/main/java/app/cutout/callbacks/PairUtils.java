package app.cutout.callbacks;

import analytics2.AnalyticsLogger;
import kotlin.Pair;

public final class PairUtils {
    /**
     * Returns a pair with name first and value second.
     */
    public static Pair<String, String> createPair(final AnalyticsLogger.Companion instanceHolder, final String name,
            final String value) {
        AnalyticsLogger instance = instanceHolder.getInstance();
        return new Pair<>(name, value);
    }
}
