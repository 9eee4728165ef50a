/*
 * Completion callback for an enhance request. On success it copies the request held at
 * construction with the result's enhanced path and bitmap, sets level 1 and modified, and redraws
 * the enhance view. On failure the view is left as it was.
 */
package app.cutout.enhance

import app.batch.BitmapRequest
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity
import com.melvovan.drararix.module.cutout.view.ImageEnhanceView

class InfoUpdateHandler(
    private val info: BitmapRequest,
    private val activity: PhotoEnhanceActivity
) : (BitmapRequest, Boolean) -> Unit {
    override fun invoke(resultInfo: BitmapRequest, success: Boolean) {
        if (!success) return
        val updatedInfo = info.copy(
            sourceBitmap = resultInfo.enhancedPath,
            cutoutBitmap = resultInfo.enhancedBitmap,
            enhanceLevel = 1,
            modified = true
        )
        ImageEnhanceView.showImage(activity.binding.enhanceView, updatedInfo, 4)
    }
}
