package app.cutout.callbacks

import bitmapcache.RetouchResult
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

internal class CacheInfoCallback(private val activity: CutoutActivity) : Function1<RetouchResult, Unit> {

    override fun invoke(cacheInfo: RetouchResult) {
        // The flag is cleared before the helper check, so it resets even without a helper.
        activity.isRetouching = false
        val retouch = activity.imageRetouchHelper ?: return
        retouch.updateFixedImage(cacheInfo, true)
    }
}
