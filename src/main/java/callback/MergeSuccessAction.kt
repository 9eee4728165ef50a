package callback

import app.bitmap2.CacheInfo
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

/**
 * The editor's remove panel takes the retouched picture as its next step, unless the editor is gone. kind names
 * the variant its caller builds (1: the brush's merged picture).
 */
class MergeSuccessAction(private val activity: CutoutActivity, private val kind: Int) : (CacheInfo?) -> Unit {

    override fun invoke(cacheInfo: CacheInfo?) {
        // A result without a picture leaves the panel as it is.
        if (cacheInfo == null || activity.isDestroyed) return
        activity.isPointConsumed = false
        activity.imageRetouchLayout?.updateFixedImage(cacheInfo, false)
    }
}
