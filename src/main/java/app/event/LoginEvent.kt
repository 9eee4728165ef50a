package app.event

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * 登录结果事件
 */
data class LoginEvent(val isLoginSuccess: Boolean) : LiveEvent
