/*
 * Runnable that picks its work from an integer tag: type 0 passes the target, cast to Context, to
 * ProfileInstallerInitializer.b; type 1 builds an app-start trace metric with up to three
 * sub-traces from an AppStartTrace and hands it to that trace's b.c; any other type calls the
 * target as a no-argument lambda. The target must match its tag, or the cast in run throws
 * ClassCastException.
 */
package androidx.profileinstaller

import android.content.Context
import com.google.firebase.perf.metrics.AppStartTrace
import perfmetrics.ApplicationProcessState
import perfmetrics.TraceMetric

class ProfileInstallerTask(
    val target: Any,
    val type: Int // 0 for Initializer, 1 for AppStartTrace, 2 for generic function
) : Runnable {

    // For generic function
    constructor(
        functionRef: () -> Unit
    ) : this(functionRef, 2)

    override fun run() {
        when (type) {
            0 -> {
                // ProfileInstallerInitializer Logic
                ProfileInstallerInitializer.b(target as Context)
            }
            1 -> {
                // Logs the app start trace together with its sub-traces
                val trace = target as AppStartTrace
                val builder = TraceMetric.newBuilder()
                builder.setName("_as")
                builder.setClientStartTimeUs(trace.a().micros)
                builder.setDurationUs(trace.a().getDurationMicros(trace.k))
                // Capacity 3 matches the most sub-traces added below: one always, and two more
                // only when trace.j is set.
                val subtraces = ArrayList<TraceMetric>(3)
                val uiBuilder = TraceMetric.newBuilder()
                uiBuilder.setName("_astui")
                uiBuilder.setClientStartTimeUs(trace.a().micros)
                uiBuilder.setDurationUs(trace.a().getDurationMicros(trace.i_2))
                subtraces.add(uiBuilder.build() as TraceMetric)
                // When j is present, the sub-trace boundaries chain a() to i_2, i_2 to j, and j to
                // k, so the three pieces cover the same span as the parent; without j only the
                // first piece is reported.
                if (trace.j != null) {
                    val firstDrawBuilder = TraceMetric.newBuilder()
                    firstDrawBuilder.setName("_astfd")
                    firstDrawBuilder.setClientStartTimeUs(trace.i_2.micros)
                    firstDrawBuilder.setDurationUs(trace.i_2.getDurationMicros(trace.j))
                    subtraces.add(firstDrawBuilder.build() as TraceMetric)
                    val initBuilder = TraceMetric.newBuilder()
                    initBuilder.setName("_asti")
                    initBuilder.setClientStartTimeUs(trace.j.micros)
                    initBuilder.setDurationUs(trace.j.getDurationMicros(trace.k))
                    subtraces.add(initBuilder.build() as TraceMetric)
                }
                // copyOnWrite comes before each direct edit of builder.instance, so the
                // protobuf-lite builder writes to its own mutable copy rather than to a message it
                // may already share.
                builder.copyOnWrite()
                TraceMetric.addAllSubtraces(builder.instance, subtraces)
                val perfSession = trace.q.build()
                builder.copyOnWrite()
                TraceMetric.addPerfSessions(builder.instance, perfSession)
                trace.b.c(builder.build(), ApplicationProcessState.FOREGROUND_BACKGROUND)
            }
            else -> {
                // Generic Lambda Logic
                (target as () -> Unit)()
            }
        }
    }
}
