/*
 * Turns a g7.j_2 task into a result, converts durations between mm.c_2 values through their
 * TimeUnit field, and returns the RemoteConfigManager instance.
 */
package app.core

import com.google.android.gms.internal.measurement.gc_2
import com.google.firebase.perf.config.RemoteConfigManager
import java.util.concurrent.CancellationException

object TaskUtils : jl.a_2<Any>, ServiceLoaderCompat {
    @JvmStatic
    fun await(task: g7.j_2<*>, continuation: ua.c0_2<Any?>): Any? {
        // When j() is true the task has settled, and the checks run in order: a non-null g() is
        // rethrown, then i() being true throws CancellationException, and otherwise h() is
        // returned.
        if (task.j()) {
            val exception: Exception? = task.g()
            if (exception != null) {
                throw exception
            }
            if (task.i()) {
                throw CancellationException("Task ${task} was cancelled normally.")
            }
            return task.h()
        }
        // Suspends until the task completes and reports back through the listener
        val cancellable = om.i<Any?>(1, com.google.android.gms.common.internal.f0_2.b(continuation))
        cancellable.s()
        task.b(ym.a_2.a, fa.d_2(cancellable))
        return cancellable.r()
    }

    /**
     * Converts [value] from [sourceUnit] to [targetUnit], which may give a fractional number.
     */
    @JvmStatic
    fun convertDuration(value: Double, sourceUnit: mm.c_2, targetUnit: mm.c_2): Double {
        val targetTimeUnit = targetUnit.a
        val sourceTimeUnit = sourceUnit.a
        // TimeUnit.convert truncates, so when the target unit is coarser, one source unit becomes
        // 0 and the method divides instead. For 1500 milliseconds to seconds, one millisecond is 0
        // seconds, so it computes 1500 / 1000 = 1.5.
        val shortToTargetUnit = targetTimeUnit.convert(1L, sourceTimeUnit)
        return if (shortToTargetUnit > 0L) value * shortToTargetUnit
        else value / sourceTimeUnit.convert(1L, targetTimeUnit)
    }

    /**
     * Converts [value] from [sourceUnit] to [targetUnit] with `TimeUnit.convert`.
     */
    @JvmStatic
    fun convertLong(value: Long, sourceUnit: mm.c_2, targetUnit: mm.c_2): Long = targetUnit.a.convert(value, sourceUnit.a)

    /**
     * The value returned comes from RemoteConfigManager.getInstance.
     */
    override fun get(): Any {
        val instance = RemoteConfigManager.getInstance()
        m9.b_2.b(instance)
        return instance
    }

    override fun getInstance(): Any {
        val flags = FlagRegistry.flags
        return gc_2.b.get().n()
    }
}
