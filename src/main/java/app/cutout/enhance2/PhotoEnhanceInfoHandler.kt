/*
 * On success, takes the colorized key and bitmap from the new info into a copy of the captured
 * info, sets enhance type and colorize state to 1, and shows it. On failure it does nothing.
 */
package app.cutout.enhance2

import app.ai.model.EnhanceImageInfo
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity

class PhotoEnhanceInfoHandler(
    private val imageInfo: EnhanceImageInfo,
    private val activity: PhotoEnhanceActivity,
) : (EnhanceImageInfo, Boolean) -> Unit {
    override fun invoke(newImageInfo: EnhanceImageInfo, isSuccess: Boolean) {
        if (isSuccess) {
            val enhanceImageInfo = imageInfo.copy(
                enhanceImageKey = newImageInfo.colorizedImageKey,
                enhanceImageBitmap = newImageInfo.colorizedBitmap,
                enhanceImageType = 1,
                colorizeState = 1
            )
            activity.binding.enhanceView.setImageInfo(enhanceImageInfo)
        }
    }
}
