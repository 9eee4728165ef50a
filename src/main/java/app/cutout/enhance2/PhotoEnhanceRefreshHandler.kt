/*
 * Saves the view's preview history and then shows the given image info in mode 4. For enhanceType
 * 16, the incoming info first takes the colorized bitmap and key from the view's current info.
 */
package app.cutout.enhance2

import app.ai.model.EnhanceImageInfo
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity
import com.melvovan.drararix.module.cutout.view.ImageEnhanceView

class PhotoEnhanceRefreshHandler(
    private val activity: PhotoEnhanceActivity,
) : (EnhanceImageInfo) -> Unit {

    override fun invoke(imageInfo: EnhanceImageInfo) {
        imageInfo
            .let {
                // History is added before the current info is read or replaced.
                activity.binding.enhanceView.addPreviewHistory()
                if (activity.enhanceType == 16) {
                    val colorizedBitmap =
                        activity.binding.enhanceView.getCurrentImageInfo()?.colorizedBitmap
                    val colorizedImageKey =
                        activity.binding.enhanceView.getCurrentImageInfo()?.colorizedImageKey
                    it.copy(
                        colorizedImageKey = colorizedImageKey,
                        colorizedBitmap = colorizedBitmap
                    )
                } else {
                    it
                }
            }.let {
                ImageEnhanceView.setImageInfo(
                    activity.binding.enhanceView,
                    it,
                    4
                )
            }
    }
}
