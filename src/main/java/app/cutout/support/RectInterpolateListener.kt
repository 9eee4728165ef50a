/*
 * Animates a TorteTroImageView's currentRect from startRect to endRect: each edge is interpolated
 * linearly by the animator's fraction, and the view then applies it through updateRect.
 */
package app.cutout.support

import android.animation.ValueAnimator
import android.graphics.RectF
import com.melvovan.drararix.module.cutout.view.TorteTroImageView

class RectInterpolateListener(
    private val view: TorteTroImageView,
    private val startRect: RectF,
    private val endRect: RectF
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must produce Float values, or this cast throws; for example, value 0.5 with
        // left going 0 to 100 gives left 50.
        val value = animator.animatedValue as Float
        view.currentRect.let { mutableRect ->
            mutableRect.left = (endRect.left - startRect.left) * value + startRect.left
            mutableRect.top = (endRect.top - startRect.top) * value + startRect.top
            mutableRect.right = (endRect.right - startRect.right) * value + startRect.right
            mutableRect.bottom = (endRect.bottom - startRect.bottom) * value + startRect.bottom
        }
        view.updateRect()
    }
}
