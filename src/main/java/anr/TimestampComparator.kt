/*
 * Compares LogEvents by timestamp for sorting reports. While ErrorGuard reports AnrReporter
 * disabled, or when the comparison throws, it returns 0, so the pair counts as equal.
 */
package anr

import guard.ErrorGuard
import logging.LogEvent
import java.util.Comparator

class TimestampComparator : Comparator<LogEvent> {

    override fun compare(o1: LogEvent, o2: LogEvent): Int {
        if (ErrorGuard.isDisabled(AnrReporter::class.java)) {
            return 0
        }
        try {
            val timestamp1 = o1.timestamp
            val timestamp2 = o2.timestamp
            // Newest first. An event with no timestamp sorts ahead of one that has a timestamp.
            return if (timestamp1 == null && timestamp2 == null) {
                0
            } else if (timestamp1 == null) {
                -1
            } else if (timestamp2 == null) {
                1
            } else if (timestamp2 < timestamp1) {
                -1
            } else if (timestamp1 == timestamp2) {
                0
            } else 1
        } catch (th: Throwable) {
            ErrorGuard.handleThrowable(th, AnrReporter::class.java)
        }
        return 0
    }
}
