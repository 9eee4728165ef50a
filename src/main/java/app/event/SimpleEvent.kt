/*
 * A LiveEvent with no fields, so receivers match on its type.
 */
package app.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class SimpleEvent: LiveEvent
