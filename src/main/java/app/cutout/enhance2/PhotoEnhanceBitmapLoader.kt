/*
 * Builds a copy of the captured image info with the given key and bitmap and beautyState 1. It
 * then hands that copy to the enhance view.
 */
package app.cutout.enhance2

import android.graphics.Bitmap
import app.ai.model.EnhanceImageInfo
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity

class PhotoEnhanceBitmapLoader(
    private val imageInfo: EnhanceImageInfo,
    private val activity: PhotoEnhanceActivity
) : (String?, Bitmap) -> Unit {
    override fun invoke(imageKey: String?, bitmap: Bitmap) {
        imageInfo.copy(
            enhanceImageKey = imageKey,
            enhanceImageBitmap = bitmap,
            beautyState = 1
        ).let {
            activity.binding.enhanceView.setImageInfo(it)
        }
    }
}
