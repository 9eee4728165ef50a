/*
 * Base for continuations whose context is always EmptyCoroutineContext. Construction throws
 * IllegalArgumentException when a non-null completion carries any other context.
 */
package continuation

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class RestrictedContinuationImpl(completion: Continuation<Any?>?) :
    BaseContinuationImpl(completion) {
    init {
        if (completion != null) {
            require(completion.context === EmptyCoroutineContext) { "Coroutines with restricted suspension must have EmptyCoroutineContext" }
        }
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext
}
