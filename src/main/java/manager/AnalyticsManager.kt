package manager

// Analytics set-up of the main screen. Events go through app.analytics.EventTracker; init() has no further step.
object AnalyticsManager {
    fun getInstance() = this

    fun init() {
    }
}
