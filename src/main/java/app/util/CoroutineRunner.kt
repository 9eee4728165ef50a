/*
 * Checks strings for non-ASCII letters and runs a suspending block to completion or suspension for
 * a given coroutine. runSuspending is the common end point for CoroutineHelper's direct paths.
 */
package app.util

import com.google.android.gms.internal.measurement.hc_2
import app.util.h0_2
import app.util.s3_2
import kotlin.jvm.functions.Function2
import ym.w_2

object CoroutineRunner : h0_2 {
    override fun zza(): Any? {
        // touch the shared list before reading the value
        s3_2.a
        return hc_2.b.get().H()
    }
    /**
     * Only chars at code 128 or above that Character.isLetter accepts count. "café" gives true,
     * while "abc123" and "€" give false.
     */
    fun hasNonAsciiLetter(str: String): Boolean {
        for (char in str) {
            if (char.code >= 128 && Character.isLetter(char))
                return true
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    fun runSuspending(coroutine: w_2<*>, receiver: w_2<*>, block: Function2<*, *, *>): Any? {
        // A zl.a_2 block is invoked directly with receiver and coroutine, and any other block goes
        // through e7.q2_2.d. A throwable in either case is wrapped in tm.s_2 rather than
        // propagated here.
        val result: Any? = try {
            if (block is zl.a_2)
                (block as Function2<w_2<*>, w_2<*>, Any?>).invoke(receiver, coroutine)
            else {
                e7.q2_2.d(block, receiver, coroutine)
            }
        } catch (t: Throwable) {
            tm.s_2(false, t)
        }
        if (result === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val state = coroutine.K(result)
        // still waiting for children: stay suspended
        if (state === tm.x1_2.b) return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        // A failed final state rethrows its wrapped throwable. Any other state is unwrapped by
        // tm.x1_2.a before being returned.
        if (state is tm.s_2) throw state.a
        return tm.x1_2.a(state)
    }
}
