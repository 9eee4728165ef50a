/*
 * Animates a FixImageView's bounds from startRect to endRect by linear interpolation. Each frame
 * writes the interpolated edges straight into the view's own viewBounds object, then has the view
 * rebuild its matrices.
 */
package app.cutout.support

import android.animation.ValueAnimator
import android.graphics.RectF
import com.melvovan.drararix.module.cutout.view.FixImageView

class FixImageRectAnimator(
    private val view: FixImageView,
    private val startRect: RectF,
    private val endRect: RectF
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val fraction = animator.animatedValue as Float
        val viewRect = view.viewBounds
        // A fraction of 0 gives startRect and 1 gives endRect; for example, a left edge going from
        // 0 to 100 at 0.5 becomes 50.
        viewRect.left = startRect.left + (endRect.left - startRect.left) * fraction
        viewRect.top = startRect.top + (endRect.top - startRect.top) * fraction
        viewRect.right = startRect.right + (endRect.right - startRect.right) * fraction
        viewRect.bottom = startRect.bottom + (endRect.bottom - startRect.bottom) * fraction
        // This runs after all four edges are set, so the matrices are built from the full
        // rectangle.
        view.updateMatrices()
    }
}
