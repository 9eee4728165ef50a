/*
 * A function object that logs a failed read of cached VIP info under the `VipManager` tag.
 */
package app.vip

import payment.google.LogUtil

class VipCacheErrorLogger() : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        LogUtil.logError("VipManager", StringBuilder("Read cache vip info error: "), throwable)
    }
}
