/*
 * Animates a CropImageView's crop rectangle toward startRect. On every frame it refits the bitmap
 * to the moved rectangle, centers it in the view, and stores the result as the saved matrix.
 */
package app.cutout.support

import android.animation.ValueAnimator
import android.graphics.RectF
import com.melvovan.drararix.module.cutout.view.CropImageView

internal class RectTransitionUpdater(
    private val cropView: CropImageView,
    private val startRect: RectF
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val t = animation.animatedValue as Float
        // Each frame closes fraction t of the remaining gap, not of the original one. Moving left
        // from 0 toward 100 gives 50 at t 0.5, then 80 at t 0.6; at t 1 it equals startRect.
        cropView.cropRect.apply {
            left = (startRect.left - left) * t + left
            top = (startRect.top - top) * t + top
            right = (startRect.right - right) * t + right
            bottom = (startRect.bottom - bottom) * t + bottom
        }
        cropView.bitmap?.let { bitmap ->
            val matrix = cropView.imageMatrix
            val rect = cropView.cropRect
            val strokeViewAspectRatio = rect.width() / rect.height()
            val imageAspectRatio = bitmap.width * 1.0f / bitmap.height
            val drawWidth: Float
            val drawHeight: Float
            val scale: Float
            // Picks the larger scale, so the bitmap covers the rect. A 100x100 bitmap in a 400x200
            // rect has ratio 1 < 2, so it is drawn at 400x400.
            if (imageAspectRatio < strokeViewAspectRatio) {
                drawWidth = rect.width()
                drawHeight = drawWidth * bitmap.height / bitmap.width
                scale = drawWidth / bitmap.width
            } else {
                drawHeight = rect.height()
                drawWidth = drawHeight * bitmap.width / bitmap.height
                scale = drawHeight / bitmap.height
            }
            // Centers the drawn image in the whole view, not in the crop rect.
            val tranX = (cropView.width - drawWidth) * 0.5f
            val tranY = (cropView.height - drawHeight) * 0.5f
            matrix.reset()
            matrix.postTranslate(tranX, tranY)
            // Scaling about (tranX, tranY) keeps the top-left corner there, so the scaled image
            // spans exactly drawWidth by drawHeight from that corner.
            matrix.postScale(scale, scale, tranX, tranY)
            // savedMatrix copies the new fit, so later matrix work starts from it.
            cropView.savedMatrix.set(matrix)
            cropView.refreshBlurBackground()
            cropView.invalidate()
        }
    }
}
