package com.pelnemex.common.business.flyer

import androidx.lifecycle.Observer

/** Kind 0 expects an AppsflyerLogic target and a map payload. */
class ObserverDispatcher(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> AppsflyerLogic.onPurchaseConversion(
                target as AppsflyerLogic, o as MutableMap<*, *>?
            )
        }
    }
}
