/*
 * A LiveEvent carrying a login type string and an integer login result.
 */
package app.event

import com.jeremyliao.liveeventbus.core.LiveEvent

data class ThirdLoginEvent(val loginType: String, val loginResult: Int): LiveEvent {
}
