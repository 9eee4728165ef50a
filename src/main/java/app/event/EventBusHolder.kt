/*
 * Keeps one LiveEventBus channel for account events and posts each AppEvent onto it.
 */
package app.event

import com.pelnemex.common.event.LiveEventBus

object EventBusHolder {
    val events: LiveEventBus.Channel<AppEvent> = LiveEventBus.get().with("account_app_event", AppEvent::class.java)

    fun post(event: AppEvent) = events.postValue(event)
}
