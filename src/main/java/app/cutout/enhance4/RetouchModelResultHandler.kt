package app.cutout.enhance4

import app.bitmap2.CacheInfo
import app.cutout.enhance2.PhotoEnhanceCacheCallback
import app.vip.VipManager

class RetouchModelResultHandler(
    private val callback: PhotoEnhanceCacheCallback
) {
    operator fun invoke(cacheInfo: CacheInfo) {
        // On each cached result, the callback runs first, then VIP info refreshes.
        callback(cacheInfo)
        VipManager.getInstance().requestVipInfo()
    }
}
