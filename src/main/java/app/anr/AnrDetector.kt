/*
 * Scans the processes that `ActivityManager` reports in an error state for this app's own
 * not-responding entry. For each match it captures the main thread's stack as a JSON array of
 * frame strings. It sends that array as a report through `CrashShieldRegistry` unless it equals
 * the last one sent. Every failure is routed to `ExceptionGuard`.
 */
package app.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import app.guard.ExceptionGuard
import app.instrument.CrashShieldRegistry
import app.instrument.ReportStore
import org.json.JSONArray
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal object AnrDetector {
    /**
     * The uid is read once, and each error entry is compared against it.
     */
    private val myUid: Int = Process.myUid()
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    private var lastReport = ""
    private val runner = AnrCheckTask()

    @VisibleForTesting
    fun checkErrorStates(am: ActivityManager) {
        if (ExceptionGuard.isTracked(AnrDetector::class.java)) return
        try {
            // A null result means no process is currently in an error state.
            val errors = am.processesInErrorState ?: return
            for (e in errors) {
                // Entries for other uids, or with any condition other than `NOT_RESPONDING`, are
                // skipped.
                if (e.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING
                    || e.uid != myUid
                ) {
                    continue
                }
                val mainThread = Looper.getMainLooper().thread
                val stackTrace = mainThread.stackTrace
                val array = JSONArray()
                for (f in stackTrace) {
                    array.put(f.toString())
                }
                val str = array.toString()
                // An identical stack serializes to an identical string, so the same stack is not
                // resent twice in a row. `lastReport` only changes when
                // `ReportStore.isThreadValid` also accepts the thread and a report is actually
                // sent.
                if (str != lastReport && ReportStore.isThreadValid(mainThread)) {
                    lastReport = str
                    CrashShieldRegistry.Builder.create(e.shortMsg, str).send()
                }
            }
        } catch (t: Throwable) {
            ExceptionGuard.report(t, AnrDetector::class.java)
        }
    }
}
