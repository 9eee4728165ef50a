package app.util

import app.core.ServiceModule
import app.core.ServiceRegistry
import app.functional.Function2
import com.google.android.gms.common.internal.f0_2
import com.google.android.gms.internal.measurement.gc_2
import continuations.ContextContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import threading.ThreadContext

// Library code under AppHelper's obfuscated name: kotlinx.coroutines' start of a block under a thread context, and a
// play-services-measurement flag supplier.
object AppHelper : ServiceModule {
    // Runs block with the thread context of [context] installed and restores the previous state afterwards
    fun invokeWithContext(
        context: CoroutineContext,
        value: Any?,
        countOrElement: Any?,
        block: Function2<Any?, Any?, Any?>?,
        continuation: Continuation<Any?>
    ): Any? {
        val oldState = ThreadContext.update(context, countOrElement)
        val result = try {
            val frame = ContextContinuation(continuation, context)
            if (block == null) {
                f0_2.d(block, value, frame)
            } else {
                kotlin.jvm.internal.f0_2.c(2, block)
                block.invoke(value, frame)
            }
        } finally {
            // Runs in finally so the previous thread context comes back even when block throws.
            ThreadContext.restore(context, oldState)
        }
        return result
    }

    override fun get(): Any? {
        val items: List<*> = ServiceRegistry.items
        return gc_2.b.get().d0()
    }
}
