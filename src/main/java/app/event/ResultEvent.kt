package app.event

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * 通用结果返回事件
 */
class ResultEvent(val code: Int, val success: Boolean) : LiveEvent
