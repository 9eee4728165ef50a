/*
 * Animates a crop view frame by frame. Each update rebuilds its supplementary matrix from the base
 * matrix, translates it by a fraction of dx and dy, then scales it around the moved image centre.
 */
package app.cutout.support

import android.animation.ValueAnimator
import android.graphics.Bitmap
import com.melvovan.drararix.module.cutout.view.CropImageView

class CropAnimatorListener(
    private val view: CropImageView,
    private val startScale: Float,
    private val endScale: Float,
    private val dx: Float,
    private val dy: Float,
    private val bitmap: Bitmap,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedValue as Float
        // Resetting from mBaseMatrix on every frame keeps the transforms from piling up.
        // animatedValue must be a Float.
        view.mSuppMatrix.set(view.mBaseMatrix)
        // endScale is a factor applied on top of startScale
        val curVal = startScale + fraction * (endScale * startScale - startScale)
        // startScale must be nonzero here. deltaScale reduces to 1 + fraction × (endScale − 1), so
        // endScale 2 at fraction 0.5 gives 1.5.
        val deltaScale = curVal / startScale
        view.mSuppMatrix.postTranslate(fraction * dx, fraction * dy)
        // Mapping the bitmap bounds after the translation gives the centre to scale around, so the
        // scaling does not shift the image.
        view.mImageRect.set(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        view.mSuppMatrix.mapRect(view.mImageRect)
        view.mSuppMatrix.postScale(
            deltaScale,
            deltaScale,
            view.mImageRect.centerX(),
            view.mImageRect.centerY(),
        )
        if (view.isReadyToCrop) {
            view.centerImageRect()
        }
        view.postInvalidate()
    }
}
