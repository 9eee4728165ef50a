package account

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * Posted on the channel named after this class when the signed-in account changes.
 */
class AccountEvent : LiveEvent
