/*
 * Success step for a BitmapCache that first hands it to the callback, then asks VipManager to
 * request VIP info.
 */
package retouch2

import app.cutout4.BitmapCache
import app.retouch.CacheInfoCallback
import app.vip.VipManager

class EditedImageSuccessContinuation(val  onSuccess: CacheInfoCallback):suspend (BitmapCache) -> Unit {
    override suspend fun invoke(p1: BitmapCache) {
        onSuccess.invoke(p1)
        VipManager.Companion.getInstance().requestVipInfo()
    }
}
