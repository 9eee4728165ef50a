package app.bootstrap

import event.track.EventTrackManager
import event.track.TrackListener

/** Adds a tracker to the listeners of EventTrackManager. */
class AnalyticsTrackerRegistrar : (TrackListener) -> Unit {
    override fun invoke(listener: TrackListener) {
        EventTrackManager.getInstance().listeners.add(listener)
    }
}
