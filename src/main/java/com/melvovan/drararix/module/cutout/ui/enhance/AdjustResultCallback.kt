package com.melvovan.drararix.module.cutout.ui.enhance

import android.graphics.Bitmap
import com.melvovan.common.cutout.data.FilterInfo

/** Takes the adjust panel's result: the picture rendered through its values becomes the screen's next step. */
class AdjustResultCallback(private val activity: PhotoEnhanceActivity) : (Bitmap, FilterInfo) -> Unit {
    override fun invoke(originalBitmap: Bitmap, filter: FilterInfo) {
        // With no selected image the callback does nothing.
        val selectedImageInfo = activity.getEnhanceImageInfo() ?: return
        val currentImageInfo = selectedImageInfo.copy(
            enhanceImageBitmap = originalBitmap,
            filterInfo = filter,
            filterState = 1
        )
        activity.binding.enhanceView.setImageInfo(currentImageInfo)
    }
}
