/*
 * Sends an integer finish type as a LiveEvent. Equality and hash code use only finishType, so any
 * two events with the same type count as equal.
 */
package painting

import com.jeremyliao.liveeventbus.core.LiveEvent

class PaintingFinishEvent(val finishType: Int) : LiveEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaintingFinishEvent) return false

        return finishType == other.finishType
    }

    override fun hashCode(): Int {
        return finishType
    }

    override fun toString(): String {
        return "PaintingFinishEvent(finishType=$finishType)"
    }
}
