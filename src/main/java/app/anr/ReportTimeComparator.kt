/*
 * Orders `CrashShieldRegistry` reports so that those without a time come first, then the rest from
 * newest to oldest. Any thrown error is reported and treated as equal.
 */
package app.anr

import app.guard.ExceptionGuard
import app.instrument.CrashShieldRegistry

internal class ReportTimeComparator : Comparator<CrashShieldRegistry> {
    override fun compare(
        o1: CrashShieldRegistry,
        o2: CrashShieldRegistry
    ): Int {
        if (ExceptionGuard.isTracked(AnrReportUploader::class.java)) return 0
        try {
            // Example: o1 time 5 and o2 time 9 gives 1, so 9 sorts before 5. A null o1 time sorts
            // before any timed o2.
            val time1 = o1.time ?: return if (o2.time == null) 0 else -1
            val time2 = o2.time ?: return 1
            if (time2 < time1) {
                return -1
            }
            return if (time2 == time1) {
                0
            } else 1
        } catch (t: Throwable) {
            ExceptionGuard.report(t, AnrReportUploader::class.java)
        }
        return 0
    }
}
