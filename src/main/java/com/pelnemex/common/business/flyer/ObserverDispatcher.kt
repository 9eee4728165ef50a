/*
 * Adapts one Observer to two targets: kind 0 forwards the value to AppsflyerLogic's purchase
 * handler, and any other kind goes to BindPhoneStateObserver.
 */
package com.pelnemex.common.business.flyer

import account.login.BindPhoneFragment
import account.login.BindPhoneStateObserver
import androidx.lifecycle.Observer

class ObserverDispatcher(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> AppsflyerLogic.onPurchaseConversion(
                target as AppsflyerLogic, value as MutableMap<*, *>?
            )

            else -> BindPhoneStateObserver(target as BindPhoneFragment).onChanged(value)
        }
    }
}
