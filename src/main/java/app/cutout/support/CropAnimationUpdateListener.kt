/*
 * Animates a crop rectangle. On each frame the animator's fraction moves each edge of startRect
 * along by its own delta, and the result is written into the view's IdProvider rect. The image
 * matrix is then refitted if a bitmap is loaded, and the view is redrawn.
 */
package app.cutout.support

import android.animation.ValueAnimator
import android.graphics.RectF
import com.melvovan.drararix.module.cutout.view.BatchModifySizeView

class CropAnimationUpdateListener(
    private val view: BatchModifySizeView,
    private val startRect: RectF,
    private val deltaLeft: Float,
    private val deltaTop: Float,
    private val deltaRight: Float,
    private val deltaBottom: Float
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // At fraction 0.5 with deltaLeft 20, the left edge sits 10 px past startRect.left, and at
        // fraction 1 it reaches the full delta.
        val value = animation.animatedFraction
        view.IdProvider.set(
            startRect.left + deltaLeft * value,
            startRect.top + deltaTop * value,
            startRect.right + deltaRight * value,
            startRect.bottom + deltaBottom * value
        )
        view.mBitmap?.let { view.updateImageMatrix(it) }
        view.invalidate()
    }
}
