package app.liveevent

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * 支持liveEvent的Event
 */
class AppLiveEvent : LiveEvent
