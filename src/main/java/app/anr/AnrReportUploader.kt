/*
 * Collects stored ANR report files that pass the `CenterPoint` filter and loads each one. It keeps
 * only the reports that are valid and orders them with `ReportTimeComparator`. At most the first
 * five are sent under "anr_reports", and the callback receives the whole sorted list. Nothing runs
 * when `FeatureFlags` reports disabled or the class is already tracked by `ExceptionGuard`.
 */
package app.anr

import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import app.guard.ExceptionGuard
import app.instrument.CenterPoint
import app.instrument.CrashShieldRegistry
import app.instrument.ReportStore
import app.sdk.FeatureFlags
import org.json.JSONArray
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal object AnrReportUploader {
    private val sent = AtomicBoolean(false)

    @VisibleForTesting
    fun uploadReports() {
        if (ExceptionGuard.isTracked(AnrReportUploader::class.java)) return
        try {
            if (FeatureFlags.isDisabled()) return
            // A missing directory or a failed listing yields an empty array, so an empty JSON
            // array is still sent.
            val reportFiles = ReportStore.reportDir()?.listFiles(CenterPoint()) ?: emptyArray()
            val reports = ArrayList<CrashShieldRegistry>(reportFiles.size)
            for (report in reportFiles) {
                reports.add(CrashShieldRegistry.Builder.load(report))
            }
            val validReports = ArrayList<CrashShieldRegistry>()
            for (report in reports) {
                if (report.isValid()) {
                    validReports.add(report)
                }
            }
            val sortedReports = validReports.sortedWith(ReportTimeComparator())
            val reportsArray = JSONArray()
            // This caps the upload at five: with 8 valid reports indices 0..4 are sent, and with 3
            // reports indices 0..2.
            for (i in 0 until min(sortedReports.size, 5)) {
                reportsArray.put(sortedReports[i])
            }
            // `ReportCallback` gets every sorted valid report, not just the five that were sent.
            ReportStore.send("anr_reports", reportsArray, ReportCallback(sortedReports))
        } catch (t: Throwable) {
            ExceptionGuard.report(t, AnrReportUploader::class.java)
        }
    }
}
