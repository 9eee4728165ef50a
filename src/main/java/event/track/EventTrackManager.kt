/*
 * A process-wide singleton that logs every event and passes it to each registered TrackListener in
 * list order.
 */
package event.track

import android.util.Log

class EventTrackManager {

    companion object {
        @Volatile
        private var instance: EventTrackManager? = null

        fun getInstance(): EventTrackManager {
            // Double-checked locking: the volatile read skips the lock once the instance exists.
            return instance ?: synchronized(this) {
                instance ?: EventTrackManager().also { instance = it }
            }
        }
    }

    val listeners = ArrayList<TrackListener>()


    fun trackEvent(params: Map<String, Any?>?, event: Int) {
        Log.d("Facebook", "EventTrackManager trackEvent event = $event, params = $params")
        listeners.forEach {
            it.trackEvent(params, event)
        }
    }

}
