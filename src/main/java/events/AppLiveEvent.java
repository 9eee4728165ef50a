/*
 * An empty marker type, so it can be posted through LiveEventBus as a LiveEvent.
 */
package events;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public final class AppLiveEvent implements LiveEvent {
}
