/*
 * Builds, intercepts and invokes coroutine continuations. It chooses wrapper types by whether the
 * completion's context is the exact xl.j_2.a object, and it also parses key=value strings.
 */
package app.util

import com.google.android.gms.internal.measurement.ad_2
import com.google.android.gms.internal.measurement.bd_2
import common.PairConsumer

object ValueHelper : ValueSupplier, PairConsumer {
    @JvmStatic
    fun ((Any?, Any?) -> Any?).createContinuation(receiver: kotlin.coroutines.Continuation<*>, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<*> {
        // Lambdas that are already zl.a_2 create their own continuation. Other lambdas are
        // wrapped, with yl.b_2 for the xl.j_2.a context and yl.c_2 carrying the context otherwise.
        if (this is zl.a_2) {
            return this.create(receiver, completion)
        }
        val context = completion.context
        if (context === xl.j_2.a) {
            return yl.b_2(this, completion, receiver)
        }
        return yl.c_2(completion, context, this, receiver)
    }

    @JvmStatic
    fun parseQuotedValue(blob: String): String? {
        // trailing empty parts are dropped like String.split in Java does
        val pieces = blob.split("=").dropLastWhile { it.isEmpty() }
        // Example: name="abc" gives abc and a=b=c gives b. Both "key=" and a string without = give
        // null.
        if (pieces.size > 1) {
            var raw = pieces[1]
            if (raw.contains("\"")) raw = raw.replace("\"", "")
            return raw
        }
        return null
    }

    @JvmStatic
    fun kotlin.coroutines.Continuation<*>.interceptedOrSelf(): kotlin.coroutines.Continuation<*> {
        // Returns the receiver itself when it is not a zl.c_2 or when intercepted() gives null.
        return (this as? zl.c_2)?.intercepted() ?: this
    }

    @JvmStatic
    fun ((Any?, Any?) -> Any?).invokeUnintercepted(receiver: Any?, completion: kotlin.coroutines.Continuation<*>): Any? {
        val context = completion.context
        val wrapper: zl.a_2 = if (context === xl.j_2.a) yl.d_2(completion) else yl.e_2(completion, context)
        return this(receiver, wrapper)
    }

    override fun accept(first: Any?, second: Any?) {
        throw NullPointerException()
    }

    override fun supply(): Any? {
        // touches the registry so that it is initialized first
        SupplierRegistry.suppliers
        return (ad_2.b.a.a as bd_2).c()
    }
}
