/*
 * Passes each CacheInfo to the save callback first, then asks VipManager to request VIP info
 * again.
 */
package app.cutout.enhance4

import app.bitmap2.CacheInfo
import app.cutout.enhance.SaveResultHandler
import app.vip.VipManager

class RetouchResultCollector(
    val callback: SaveResultHandler
) : suspend (CacheInfo) -> Unit {

    override suspend fun invoke(value: CacheInfo) {
        callback(value)

        VipManager.getInstance().requestVipInfo()
    }
}
