/*
 * Receives each tracked event as optional params and an integer code.
 */
package event.track

interface TrackListener {
    fun trackEvent(params: Map<String,Any?>?, event: Int)
}
