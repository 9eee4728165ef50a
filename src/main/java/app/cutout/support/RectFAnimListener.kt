/*
 * On each frame, moves every edge of the view's viewRect linearly from startRect to endRect by the
 * animated value, then has the view rebuild its matrices.
 */
package app.cutout.support

import android.animation.ValueAnimator
import android.graphics.RectF
import com.melvovan.drararix.module.cutout.view.ImageTranslationView

class RectFAnimListener(
    val view: ImageTranslationView,
    val startRect: RectF,
    val endRect: RectF
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must produce Floats; at 0.25, a left edge going from 0 to 100 becomes 25.
        val progress = animator.animatedValue as Float
        view.viewRect.apply {
            left = startRect.left + (endRect.left - startRect.left) * progress
            top = startRect.top + (endRect.top - startRect.top) * progress
            right = startRect.right + (endRect.right - startRect.right) * progress
            bottom = startRect.bottom + (endRect.bottom - startRect.bottom) * progress
        }
        view.updateMatrices()
    }
}
