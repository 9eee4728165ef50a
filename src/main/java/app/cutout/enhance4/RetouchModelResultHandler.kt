package app.cutout.enhance4

import app.cutout.enhance2.PhotoEnhanceCacheCallback
import app.vip.VipManager

class RetouchModelResultHandler(
    private val callback: PhotoEnhanceCacheCallback
) : suspend (Any?) -> Unit {
    /** cacheInfo is the cached picture (a CacheInfo) of the flow it is given to. */
    override suspend fun invoke(cacheInfo: Any?) {
        // On each cached result, the callback runs first, then VIP info refreshes.
        callback(cacheInfo)
        VipManager.getInstance().requestVipInfo()
    }
}
