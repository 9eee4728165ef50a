package app.event

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * 网络状态变化
 */
data class NetworkStateEvent(val isConnected: Boolean) : LiveEvent
