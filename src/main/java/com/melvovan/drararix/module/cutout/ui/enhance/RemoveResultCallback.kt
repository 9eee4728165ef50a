package com.melvovan.drararix.module.cutout.ui.enhance

import android.graphics.Bitmap

/** Takes the AI eraser panel's result: the picture with the painted parts removed becomes the screen's next step. */
class RemoveResultCallback(private val ac: PhotoEnhanceActivity) : (Bitmap) -> Unit {
    override fun invoke(retouchedBitmap: Bitmap) {
        // With no selected image the callback does nothing.
        val selectedImageInfo = ac.getEnhanceImageInfo() ?: return
        val currentImageInfo = selectedImageInfo.copy(
            enhanceImageBitmap = retouchedBitmap,
            retouchState = 1
        )
        ac.binding.enhanceView.setImageInfo(currentImageInfo)
    }
}
