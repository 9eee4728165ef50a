package app.cutout.enhance2

import app.ai.model.EnhanceImageInfo
import app.cutout4.ImageType
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity

/**
 * Lambda: stores per-ImageType EnhanceImageInfo into the activity's enhanceInfoMap.
 * invoke(ImageType: Object, EnhanceImageInfo: Object): Unit
 */
class PhotoEnhanceTypeInfoAction(private val activity: PhotoEnhanceActivity) : Function2<Any, Any, Any?> {
    override fun invoke(imageType: Any, enhanceImageInfo: Any): Any? {
        val type = imageType as ImageType
        val info = enhanceImageInfo as EnhanceImageInfo
        // A later call for the same ImageType replaces the stored info.
        activity.enhanceInfoMap.put(type, info)
        return Unit
    }
}
