/*
 * Suspend collector that stores the emitted bitmap on the controller, then shows it in free crop
 * mode at its full width and height.
 */
package app.cutout.support

import android.graphics.Bitmap

internal class LoadCropImageCoroutine(private val controller: CutoutCropController) : suspend (Bitmap) -> Unit {
    override suspend operator fun invoke(bitmap: Bitmap) {
        controller.cropBitmap = bitmap
        controller.binding.cropImageView.setBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), CropMode.FREE)
    }
}
