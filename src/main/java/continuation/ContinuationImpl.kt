/*
 * Gives a continuation a coroutine context and caches the continuation that the context's
 * interceptor returns. intercepted() builds that wrapper once, on first use, and
 * releaseIntercepted() hands it back and then marks the slot with CompletedContinuation.
 */
package continuation

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

abstract class ContinuationImpl(
    completion: Continuation<Any?>?,
    private val _context: CoroutineContext?
) : BaseContinuationImpl(completion) {
    /**
     * Takes the context from the completion, so a null completion leaves _context null and reading
     * context then throws.
     */
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    override val context: CoroutineContext
        get() = _context!!

    @Transient
    private var intercepted: Continuation<Any?>? = null

    /**
     * When the context has no interceptor, this is returned itself. The result is stored, so later
     * calls reuse it without asking the interceptor again.
     */
    fun intercepted(): Continuation<Any?> {
        var intercepted = intercepted
        if (intercepted == null) {
            val context = context
            val interceptor = context[ContinuationInterceptor.Key]
            intercepted = if (interceptor == null) {
                this
            } else {
                interceptor.interceptContinuation(this)
            }
            this.intercepted = intercepted
        }
        return intercepted
    }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        // Nothing is released when intercepted() never ran or returned this unchanged. In every
        // case the field ends as CompletedContinuation.
        if (intercepted != null && intercepted !== this) {
            val interceptor = context[ContinuationInterceptor.Key]
            interceptor!!.releaseInterceptedContinuation(intercepted)
        }
        this.intercepted = CompletedContinuation
    }
}
