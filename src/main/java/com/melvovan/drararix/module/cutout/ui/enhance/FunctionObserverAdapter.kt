/*
 * Adapts a PremiumStateListener to an androidx Observer: each changed value is passed straight to
 * the listener.
 */
package com.melvovan.drararix.module.cutout.ui.enhance

import androidx.lifecycle.Observer
import app.cutout.enhance2.PremiumStateListener
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter(
    private val listener: PremiumStateListener
) : Observer<Any?>, FunctionAdapter {

    override val functionDelegate: Function<*>
        get() = listener

    override fun onChanged(value: Any?) {
        listener.invoke(value)
    }

    /**
     * Equality and hashCode both use the wrapped listener, so two adapters around the same
     * listener are equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
