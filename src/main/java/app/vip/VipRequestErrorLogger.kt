/*
 * A function object that logs a failed VIP info request under the `VipManager` tag.
 */
package app.vip

import payment.google.LogUtil

class VipRequestErrorLogger(): (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        LogUtil.logError("VipManager", StringBuilder("Request vip info error: "), throwable)
    }
}
