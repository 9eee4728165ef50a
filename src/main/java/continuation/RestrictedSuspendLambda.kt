/*
 * A restricted continuation that also reports a function arity. With no completion, which is the
 * one-argument constructor's case, toString renders it as a lambda; otherwise it uses the
 * continuation's own text.
 */
package continuation

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class RestrictedSuspendLambda(override val arity: Int, completion: Continuation<Any?>?) :
    RestrictedContinuationImpl(completion), FunctionBase<Any?> {
    constructor(arity: Int) : this(arity, null)

    override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this) // this is lambda
        else
            super.toString() // this is continuation
}
