/*
 * Function object that passes a Throwable's message, which may be null, to the manager's
 * `notifyError`.
 */
package com.melvovan.logincn.manager

class WXLoginManagerStartAuthLogin2(private val manager: WXLoginManager)  : (Throwable) ->Unit {
    override fun invoke(it: Throwable) {
        manager.notifyError(it.message)
    }
}
