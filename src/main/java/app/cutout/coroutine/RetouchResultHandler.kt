/*
 * Passes each CacheInfo to the result callback, then asks VipManager to request VIP info after
 * every result.
 */
package app.cutout.coroutine

import app.bitmap2.CacheInfo
import app.cutout.callbacks.CacheInfoCallback
import app.vip.VipManager

class RetouchResultHandler(
    private val resultHandler: CacheInfoCallback
) : suspend (CacheInfo) -> Unit {

    override suspend operator fun invoke(cacheInfo: CacheInfo) {
        resultHandler(cacheInfo)
        VipManager.getInstance().requestVipInfo()
    }
}
