/*
 * Event carrying a login type and its numeric result, posted through LiveEventBus.
 */
package login

import com.jeremyliao.liveeventbus.core.LiveEvent

data class ThirdLoginEvent(
    val loginType: String,
    val loginResult: Int
) : LiveEvent
