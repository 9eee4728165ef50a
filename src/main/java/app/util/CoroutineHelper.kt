/*
 * Gathers storage state checks, IV byte building and coroutine starters. startDeferred and
 * launchJob merge the scope's context and start the block right away. runBlockingOn parks the
 * calling thread until its coroutine finishes. runWithContext picks one of three ways to run a
 * suspending block, and the direct ways hand off to CoroutineRunner.runSuspending. Failures come
 * back as tm.s_2 values whose a field is rethrown.
 */
package app.util

import android.os.Environment
import android.text.TextUtils
import com.google.android.gms.internal.measurement.wd_2
import app.util.h0_2
import app.util.s3_2
import kotlin.jvm.functions.Function2
import java.security.SecureRandom
import java.util.concurrent.locks.LockSupport
import javax.crypto.Cipher

object CoroutineHelper : h0_2 {
    override fun zza(): Any? {
        // touch the shared list before reading the value
        s3_2.a
        return wd_2.b.get().g()
    }
    fun isExternalStorageMounted(): Boolean {
        val state = Environment.getExternalStorageState()

        // Both MEDIA_MOUNTED and MEDIA_MOUNTED_READ_ONLY count as mounted, so a true result does
        // not mean the storage is writable.
        return state?.isNotEmpty() == true
        && (state == Environment.MEDIA_MOUNTED || state == Environment.MEDIA_MOUNTED_READ_ONLY)
        && Environment.getExternalStorageDirectory() != null
    }
    fun generateIv(cipher: Cipher, key: String?): ByteArray {
        val random = SecureRandom()
        val blockSize = cipher.blockSize
        // A null or empty key is replaced by the text of a random double, so seed.length is never
        // zero in the modulo below.
        val seed = if (TextUtils.isEmpty(key)) random.nextDouble().toString() else key!!
        val source = ByteArray(blockSize * 2)
        val iv = ByteArray(blockSize)
        random.nextBytes(iv)

        for (i in 1 until source.size) {
            val n3 = (seed.codePointAt(i % seed.length) and 127).toByte()
            source[i] = n3
            if (i >= blockSize)
                source[i] = (n3.toInt() and source[0].toInt()).toByte()
        }
        // The returned array is blockSize bytes long and is copied from the second half of source.
        System.arraycopy(source, blockSize, iv, 0, blockSize)

        return iv
    }

    /**
     * Unlike launchJob, the start mode is always DEFAULT and the added context is always xl.j_2.a.
     */
    fun startDeferred(scope: kotlinx.coroutines.CoroutineScope, block: Function2<*, *, *>): tm.l0<*> {
        val start = tm.f0_2.DEFAULT
        val context = tm.w_2.b(scope, xl.j_2.a)
        val deferred = tm.l0<Any?>(context, true)
        deferred.h0(start, deferred, block)
        return deferred
    }

    fun launchJob(
        scope: kotlinx.coroutines.CoroutineScope,
        context: kotlin.coroutines.CoroutineContext = xl.j_2.a,
        start: tm.f0_2 = tm.f0_2.DEFAULT,
        block: Function2<*, *, *>
    ): tm.h2_2 {
        val newContext = tm.w_2.b(scope, context)
        // A LAZY start uses tm.y1_2, which is built with the block. Any other start mode uses
        // tm.h2_2.
        val job = if (start == tm.f0_2.LAZY) tm.y1_2(newContext, block) else tm.h2_2(newContext, true)
        job.h0(start, job, block)
        return job
    }

    // runs the block on the current thread, parking it until the coroutine completes
    fun runBlockingOn(context: kotlin.coroutines.CoroutineContext, block: Function2<*, *, *>): Any? {
        val thread = Thread.currentThread()
        val key = xl.g.a_2.a
        val interceptor = context.get(key)
        val eventLoop: tm.z0_2?
        var newContext: kotlin.coroutines.CoroutineContext
        // With no element under the key, a new event loop from tm.k2_2.a() is added to the
        // context. Otherwise the one already stored in tm.k2_2.a for this thread is reused.
        if (interceptor == null) {
            eventLoop = tm.k2_2.a()
            newContext = tm.w_2.a(xl.j_2.a, context.plus(eventLoop), true)
        } else {
            eventLoop = tm.k2_2.a.get()
            newContext = tm.w_2.a(xl.j_2.a, context, true)
        }
        val defaultDispatcher = kotlinx.coroutines.Dispatchers.Default
        // Dispatchers.Default is added only when the merged context still has no element under the
        // key.
        if (newContext !== defaultDispatcher && newContext.get(key) == null) {
            newContext = newContext.plus(defaultDispatcher)
        }
        val coroutine = tm.d_2<Any?>(newContext, thread, eventLoop)
        coroutine.h0(tm.f0_2.DEFAULT, coroutine, block)
        val loop = coroutine.e
        // j0(false) here is matched by h0(false) in the finally block, so the loop is released
        // even when the wait throws.
        loop?.j0(false)
        try {
            while (true) {
                // An interrupt is passed to the coroutine through q and then rethrown to the
                // caller, so the blocked thread does not swallow it.
                if (Thread.interrupted()) {
                    val interrupted = InterruptedException()
                    coroutine.q(interrupted)
                    throw interrupted
                }
                // With no event loop, the thread parks with no time limit until it is unparked. It
                // checks W() before each park, so a finished coroutine ends the wait at once.
                val parkNanos = loop?.k0() ?: Long.MAX_VALUE
                if (coroutine.W()) break
                LockSupport.parkNanos(coroutine, parkNanos)
            }
        } finally {
            loop?.h0(false)
        }
        val result = tm.x1_2.a(coroutine.E())
        if (result is tm.s_2) throw result.a
        return result
    }

    fun runWithContext(block: Function2<*, *, *>, context: kotlin.coroutines.CoroutineContext, continuation: kotlin.coroutines.Continuation<Any?>): Any? {
        val oldContext = continuation.context
        // The fold result with tm.x_2.a decides the merge: a plain plus when it is false, tm.w_2.a
        // otherwise.
        val newContext = if (!(context.fold(false, tm.x_2.a) as Boolean)) {
            oldContext.plus(context)
        } else {
            tm.w_2.a(oldContext, context, false)
        }
        tm.s1_2.b(newContext)
        // If the context is unchanged, the block runs at once in the caller's frame through
        // runSuspending.
        if (newContext === oldContext) {
            val coroutine = ym.w_2<Any?>(continuation, newContext)
            return CoroutineRunner.runSuspending(coroutine, coroutine, block)
        }
        val key = xl.g.a_2.a
        // A different element under the key takes the dispatched path. The block is started with
        // e7.a2_2.d, and the atomic state below decides whether to return COROUTINE_SUSPENDED or
        // the finished result.
        if (newContext.get(key) != oldContext.get(key)) {
            val coroutine = tm.q0_2<Any?>(continuation, newContext)
            e7.a2_2.d(block, coroutine, coroutine)
            val decision = tm.q0_2.e
            // 0: not decided yet, 2: already resumed, anything else: already suspended
            while (true) {
                when (decision.get(coroutine)) {
                    0 -> if (decision.compareAndSet(coroutine, 0, 1)) return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                    2 -> {
                        val result = tm.x1_2.a(coroutine.E())
                        if (result is tm.s_2) throw result.a
                        return result
                    }
                    else -> throw IllegalStateException("Already suspended")
                }
            }
        }
        // The key element is the same but other elements changed. The thread context value is
        // swapped in through ym.b0_2.c and is always restored in finally, even when the block
        // throws.
        val coroutine = tm.o2_2<Any?>(continuation, newContext)
        val threadContext = coroutine.c
        val oldValue = ym.b0_2.c(threadContext, null)
        try {
            return CoroutineRunner.runSuspending(coroutine, coroutine, block)
        } finally {
            ym.b0_2.a(threadContext, oldValue)
        }
    }
}
