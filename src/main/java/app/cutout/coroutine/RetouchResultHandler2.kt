package app.cutout.coroutine

import app.bitmap2.CacheInfo
import app.cutout.callbacks.CutoutMultiDispatchLambda
import app.vip.VipManager

/**
 * Handles each AI retouch result:
 * forwards it to the callback, then requests VIP info
 */
class RetouchResultHandler2(
    private val onSuccess: CutoutMultiDispatchLambda
) {
    suspend fun handle(result: CacheInfo) {
        // The callback runs first. If it throws, VIP info is not requested.
        onSuccess(result)
        VipManager.instance.requestVipInfo()
    }
}
