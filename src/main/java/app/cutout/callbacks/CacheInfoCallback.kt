/*
 * Clears the activity's isPointConsumed flag, then passes the CacheInfo as the fixed image to the
 * retouch layout, if there is one.
 */
package app.cutout.callbacks

import app.bitmap2.CacheInfo
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

class CacheInfoCallback(private val activity: CutoutActivity) : Function1<CacheInfo, Unit> {

    override fun invoke(cacheInfo: CacheInfo) {
        activity.isPointConsumed = false
        val retouch = activity.imageRetouchLayout ?: return
        retouch.updateFixedImage(cacheInfo, true)
    }
}
