/*
 * Provides coroutine builders as static helpers. launch and startCoroutine merge the calling scope
 * with a context, build an object from the result, start it with the block and return it.
 * runBlocking starts the block on the calling thread and parks that thread until the loop sees
 * completion, then returns or rethrows the outcome. withContext chooses one of three ways to run
 * the block, depending on whether the combined context is the same object and whether its
 * interceptor changed.
 */
package coroutine

import app.consumer.CoroutineConsumer
import app.core.b3_2
import app.core.c3_2
import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import om.d_2
import om.e2_2
import kotlinx.coroutines.CoroutineStart
import om.h2_2
import om.l0
import om.l2_2
import om.s_2
import kotlinx.coroutines.Dispatchers
import om.v1_2
import om.w1_2
import om.w_2
import om.z0_2
import tm.e0_2

class CoroutineBuilders : CoroutineConsumer {

    companion object {
        @JvmField
        var instance: CoroutineBuilders? = null

        @JvmField
        var publicKeyText =
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDENksAVqDoz5SMCZq0bsZwE+I3NjrANyTTwUVSf1+ec1PfPB4tiocEpYJFCYju9MIbawR8ivECbUWjpffZq5QllJg+19CB7V5rYGcEnb/M7CS3lFF2sNcRFJUtXUUAqyR3/l7PmpxTwObZ4DLG258dhE2vFlVGXjnuLs+FI2hg4QIDAQAB"

        @JvmField
        var initialized = false

        /**
         * Starts [block] right away in a new coroutine of this scope and returns that coroutine.
         **/
        @JvmStatic
        fun <T> CoroutineScope.launch(
            block: suspend CoroutineScope.() -> T
        ): l0<T> {
            val newContext = w_2.b(this, EmptyCoroutineContext)
            val coroutine = l0<T>(newContext, true)
            coroutine.h0(CoroutineStart.DEFAULT, coroutine, block)
            return coroutine
        }

        @JvmStatic
        fun CoroutineScope.startCoroutine(
            context: CoroutineContext = EmptyCoroutineContext,
            start: CoroutineStart = CoroutineStart.DEFAULT,
            block: suspend CoroutineScope.() -> Unit
        ): e2_2 {
            val newContext = w_2.b(this, context)
            // LAZY uses a separate type that is handed the block at construction; every other
            // start mode uses the plain type with true as its second argument.
            val coroutine = if (start == CoroutineStart.LAZY)
                w1_2(newContext, block) else
                e2_2(newContext, true)
            coroutine.h0(start, coroutine, block)
            return coroutine
        }

        @JvmStatic
        fun <T> runBlocking(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T {
            val currentThread = Thread.currentThread()
            val contextInterceptor = context[ContinuationInterceptor]
            val eventLoop: z0_2?
            var newContext: CoroutineContext
            // Without an interceptor, the event loop is added into the context itself. With one,
            // the context is kept and the loop is only fetched for the park loop below, and it may
            // be null.
            if (contextInterceptor == null) {
                // no dispatcher given: use the thread's event loop
                eventLoop = h2_2.a()
                newContext = w_2.a(EmptyCoroutineContext, context + eventLoop, true)
                // add the default dispatcher when none is set
                if (newContext !== Dispatchers.Default && newContext[ContinuationInterceptor] == null) {
                    newContext = newContext + Dispatchers.Default
                }
            } else {
                // otherwise take the thread-local event loop, if there is one
                eventLoop = h2_2.a.get()
                newContext = w_2.a(EmptyCoroutineContext, context, true)
                if (newContext !== Dispatchers.Default && newContext[ContinuationInterceptor] == null) {
                    newContext = newContext + Dispatchers.Default
                }
            }
            val coroutine = d_2<T>(newContext, currentThread, eventLoop)
            coroutine.h0(CoroutineStart.DEFAULT, coroutine, block)
            eventLoop?.j0(false)
            try {
                while (true) {
                    if (Thread.interrupted()) throw InterruptedException().also { coroutine.r(it) }
                    // With no event loop, the park time is Long.MAX_VALUE, so the thread waits
                    // until it is unparked; otherwise k0 decides how long to wait.
                    val parkNanos = eventLoop?.k0() ?: Long.MAX_VALUE
                    // check for completion before parking
                    if (coroutine.W()) break
                    // parkNanos can return early, so the loop simply rechecks the interrupt and
                    // completion; the coroutine is passed as the blocker object.
                    LockSupport.parkNanos(coroutine, parkNanos)
                }
            } finally {
                eventLoop?.h0(false)
            }
            // now return result
            val state = v1_2.a(coroutine.F())
            (state as? s_2)?.let { throw it.a }
            // Reaching this cast means the state was not an s_2, whose a field would have been
            // rethrown. The cast to T is unchecked.
            @Suppress("UNCHECKED_CAST")
            return state as T
        }

        @JvmStatic
        fun <T> withContext(
            block: suspend CoroutineScope.() -> T,
            context: CoroutineContext,
            uCont: Continuation<T>
        ): Any? {
            // compute new context
            val oldContext = uCont.context
            // combine through w_2.a only when the fold over the new context asks for it
            val newContext = if (!context.fold(false, om.x_2.a)) {
                // When the fold yields false, the contexts are simply added, and elements of
                // context replace same-key elements of oldContext.
                oldContext + context
            } else {
                w_2.a(oldContext, context, false)
            }
            e7.q0_2.b(newContext)
            // FAST PATH -- new context is the same as the old one
            if (newContext === oldContext) {
                // Identity comparison: only the very same context object takes this path, so an
                // equal but newly built context goes through the checks below.
                val coroutine = tm.x_2(uCont, newContext)
                return c3_2.a(coroutine, coroutine, block)
            }
            // SLOW PATH -- the dispatcher changed
            if (newContext[ContinuationInterceptor] != oldContext[ContinuationInterceptor]) {
                val coroutine = om.q0_2(uCont, newContext)
                b3_2.a(block, coroutine, coroutine)
                val updater = om.q0_2.e
                // try to move the decision state from 0 to 1
                while (true) {
                    // If the value read is 2, the final state from F() is returned at once, or
                    // rethrown if it is an s_2. A successful CAS from 0 to 1 returns
                    // COROUTINE_SUSPENDED, a failed CAS retries, and any other nonzero value
                    // throws.
                    val decision = updater.get(coroutine)
                    if (decision != 0) {
                        if (decision != 2) throw IllegalStateException("Already suspended")
                        val result = v1_2.a(coroutine.F())
                        if (result is s_2) throw result.a
                        return result
                    }
                    if (updater.compareAndSet(coroutine, 0, 1)) break
                }
                return COROUTINE_SUSPENDED
            }
            // same dispatcher, something else changed: run with the new thread context
            val coroutine = l2_2(uCont, newContext)
            val threadContext = coroutine.c
            // The previous thread-context value is kept so the finally block can restore it even
            // when the block throws.
            val oldValue = e0_2.c(threadContext, null)
            try {
                return c3_2.a(coroutine, coroutine, block)
            } finally {
                e0_2.a(threadContext, oldValue)
            }
        }
    }

    override fun accept(neverTouchIt: Any, alwaysTouchIt: Any) {
        throw NullPointerException()
    }

}
