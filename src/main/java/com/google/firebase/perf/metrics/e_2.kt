/*
 * Kind 0 builds and sends the "_as" trace from AppStartTrace timers, and other kinds align the
 * retouch image view below the buy layout. The trace spans from a() to k, with subtraces between
 * a(), i_2, j and k; its durations come from Timer.getDurationMicros, the end's micros minus the
 * start's.
 */
package com.google.firebase.perf.metrics

import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.ui.retouch.ImageRetouchActivity
import perfdata.ProcessState
import perfdata.SessionData
import perfdata.TraceData

class e_2(
    val target: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val instance = target as AppStartTrace
                val builder = TraceData.newBuilder()
                builder.setName("_as")
                // E.g. a() at 1000 µs and k at 2600 µs make "_as" last 1600 µs.
                builder.setStartTimeMicros(instance.a().getMicros())
                builder.setDurationMicros(instance.a().getDurationMicros(instance.k))

                // The capacity covers the most subtraces: "_astui" always, plus two more only when
                // j is set.
                val subtraces: MutableList<TraceData> = ArrayList(3)
                val activityInitBytePayloadBuilder = TraceData.newBuilder()
                activityInitBytePayloadBuilder.setName("_astui")
                activityInitBytePayloadBuilder.setStartTimeMicros(instance.a().getMicros())
                activityInitBytePayloadBuilder.setDurationMicros(instance.a().getDurationMicros(instance.i_2))
                subtraces.add(activityInitBytePayloadBuilder.j() as TraceData)

                val firstDrawTime = instance.j
                // Without j, "_as" carries just "_astui"; with a()=1000, i_2=1500, j=2000 and
                // k=2600 it also gets "_astfd" at 500 µs and "_asti" at 600 µs, which tile the
                // span with "_astui".
                if (firstDrawTime != null) {
                    val fdrAttributeBuilder = TraceData.newBuilder()
                    fdrAttributeBuilder.setName("_astfd")
                    fdrAttributeBuilder.setStartTimeMicros(instance.i_2.getMicros())
                    fdrAttributeBuilder.setDurationMicros(instance.i_2.getDurationMicros(firstDrawTime))
                    subtraces.add(fdrAttributeBuilder.j() as TraceData)

                    val otlActivityLauncherAttributeBuilder = TraceData.newBuilder()
                    otlActivityLauncherAttributeBuilder.setName("_asti")
                    otlActivityLauncherAttributeBuilder.setStartTimeMicros(firstDrawTime.getMicros())
                    otlActivityLauncherAttributeBuilder.setDurationMicros(firstDrawTime.getDurationMicros(instance.k))
                    subtraces.add(otlActivityLauncherAttributeBuilder.j() as TraceData)
                }
                // builder.l() comes before each direct write to builder.b; keep that pairing when
                // adding fields here.
                builder.l();
                TraceData.addAllSubtraces(builder.b, subtraces)

                // The session counters are built from q at send time, so they reflect q as it
                // stands when this runs.
                val counters: SessionData = instance.q.build()
                builder.l();
                TraceData.addSession(builder.b, counters)

                instance.b.c(builder.j() as TraceData, ProcessState.FOREGROUND_BACKGROUND)
            }
            else -> {
                val activity = target as ImageRetouchActivity
                // A destroyed activity's binding is not touched.
                if (!activity.isDestroyed) {
                    val binding = activity.requireBinding()
                    // Pulls the image view up by its border; e.g. a measured height of 180 and a
                    // borderMargin of 20 give 160. This needs a completed measure pass, since
                    // before one measuredHeight is 0.
                    val topMargin = binding.buyVipLayout.measuredHeight - binding.fixImageView.borderMargin
                    val layoutParams = binding.fixImageView.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.topMargin = topMargin
                    // The params are reassigned, not only mutated, because setLayoutParams is what
                    // asks the view to lay out again.
                    binding.fixImageView.layoutParams = layoutParams
                }
            }
        }
    }
}
