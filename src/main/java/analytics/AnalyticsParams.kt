package analytics

import app.analytics.EventTracker

object AnalyticsParams {
    /** The parameters of one event, e.g. click_user_type=1; sendParams adds the common ones. */
    @JvmStatic
    fun build(tracker: EventTracker.Companion, event: String, value: String): Map<String, String> = mapOf(event to value)
}
