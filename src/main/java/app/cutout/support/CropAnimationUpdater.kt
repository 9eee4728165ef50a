/*
 * Animates a CropImageView from its saved matrix toward a translated and rescaled pose, one frame
 * per update, with v running from 0 to 1.
 */
package app.cutout.support

import android.animation.ValueAnimator
import android.graphics.Bitmap
import com.melvovan.drararix.module.cutout.view.CropImageView

internal class CropAnimationUpdater(
    private val cropView: CropImageView,
    private val savedScale: Float,
    private val centerScale: Float,
    private val deltaX: Float,
    private val deltaY: Float,
    private val bitmap: Bitmap
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val v = animation.animatedValue as Float
        // Restarting from savedMatrix on each frame makes the pose depend only on v, not on
        // earlier frames.
        cropView.imageMatrix.set(cropView.savedMatrix)
        // Interpolates from savedScale to centerScale times savedScale. With savedScale 0.5,
        // centerScale 2 and v 0.5 this gives 0.75, so scaleDelta is 1.5.
        val currentScale = savedScale + (centerScale * savedScale - savedScale) * v
        val scaleDelta = currentScale / savedScale
        cropView.imageMatrix.postTranslate(deltaX * v, deltaY * v)
        // imageRect is overwritten with the bitmap bounds mapped through the translated matrix, so
        // the scale pivots on the image's current center and does not shift it.
        val rect = cropView.imageRect
        rect.set(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        cropView.imageMatrix.mapRect(rect)
        cropView.imageMatrix.postScale(scaleDelta, scaleDelta, rect.centerX(), rect.centerY())
        if (cropView.isNeedBlurBackground) {
            cropView.refreshBlurBackground()
        }
        cropView.postInvalidate()
    }
}
