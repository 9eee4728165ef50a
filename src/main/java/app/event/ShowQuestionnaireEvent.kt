package app.event

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * 开启弹窗问卷调查活动
 */
data class ShowQuestionnaireEvent(val questionType: Int) : LiveEvent
