/*
 * Marker event with no fields, posted and observed through LiveEventBus as a LiveEvent.
 */
package com.melvovan.drararix.module.login.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class LoginSuccessEvent : LiveEvent
