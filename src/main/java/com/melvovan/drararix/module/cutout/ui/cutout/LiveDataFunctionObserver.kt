/*
 * Wraps a listener function as a lifecycle Observer and passes each changed value, including null,
 * straight to it. Equality and hashing both come from the wrapped function.
 */
package com.melvovan.drararix.module.cutout.ui.cutout

import androidx.lifecycle.Observer
import app.cutout.callbacks2.VipChangeListener
import kotlin.jvm.internal.FunctionAdapter

internal class LiveDataFunctionObserver(val function: VipChangeListener) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override val functionDelegate: Function<*>
        get() = function

    /**
     * Any Observer that is also a FunctionAdapter counts as equal when its delegate equals this
     * one's delegate, whatever its concrete class.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
