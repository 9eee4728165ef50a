/*
 * Runs a two-argument block at once on the calling thread with a receiver and a completion. A
 * result that is not the suspension marker is handed to the completion, and its answer is mapped
 * into the returned value.
 */
package app.core

import com.google.android.gms.internal.measurement.ke_2
import com.google.android.gms.internal.measurement.le_2
import app.core.i0
import app.core.w3_2

object UndispatchedRunner : i0 {
    fun <T> runUndispatched(
        completion: tm.x_2<T>,
        receiver: tm.x_2<*>,
        block: Function2<tm.x_2<*>, tm.x_2<T>, Any?>
    ): Any? {
        // A throw from the block is caught and wrapped in om.s_2, so it reaches completion.M like
        // a normal result.
        val r: Any? = try {
            if (block is ul.a_2) {
                block(receiver, completion)
            } else {
                com.google.android.gms.common.internal.f0_2.d(block, receiver, completion)
            }
        } catch (e: Throwable) {
           om.s_2(false, e)
        }
        // On suspension the completion is left untouched and only the marker goes back.
        if (r === tl.a_2.COROUTINE_SUSPENDED) return tl.a_2.COROUTINE_SUSPENDED
        val resultCompletion = completion.M(r)
        return when {
            resultCompletion === om.v1_2.b -> tl.a_2.COROUTINE_SUSPENDED
            resultCompletion is om.s_2 -> throw resultCompletion.a
            else -> om.v1_2.a(resultCompletion)
        }
    }

    override fun zza(): Any? {
        // Reading the shared list first makes sure its holder class is initialized.
        w3_2.a
        return (ke_2.b.a.a as le_2).zza()
    }
}
