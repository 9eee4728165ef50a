/*
 * Defines an event type that can be posted on a LiveEventBus.
 */
package com.melvovan.drararix.module.main.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class UnregisterSuccessEvent : LiveEvent
