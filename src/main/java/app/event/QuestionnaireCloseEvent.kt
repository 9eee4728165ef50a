package app.event

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * 开启了弹窗问卷，关闭时传递结果
 */

data class QuestionnaireCloseEvent(val funType: Int) : LiveEvent
