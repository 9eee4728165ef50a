/*
 * On each animator frame, reads a Float fraction and moves every edge of the view's image rect
 * from the start rect toward the end rect. The view then rebuilds its matrices.
 */
package app.cutout.support

import android.animation.ValueAnimator
import android.graphics.RectF
import app.permission2.AnimatedValueUtil
import com.melvovan.drararix.module.cutout.view.TorteTroImageView

/**
 * Interpolates the view's image rect between two rects.
 */
internal class RectAnimatorListener(
    private val view: TorteTroImageView,
    private val startRect: RectF,
    private val endRect: RectF
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val progress = AnimatedValueUtil.getAnimatedValueOrThrow(animator, "animator", "null cannot be cast to non-null type kotlin.Float") as Float
        // Edits the rect object the view exposes in place; no new rect is assigned.
        val mutableImageRect = view.imageRect
        mutableImageRect.left = startRect.left + (endRect.left - startRect.left) * progress
        mutableImageRect.top = startRect.top + (endRect.top - startRect.top) * progress
        mutableImageRect.right = startRect.right + (endRect.right - startRect.right) * progress
        mutableImageRect.bottom = startRect.bottom + (endRect.bottom - startRect.bottom) * progress
        // Runs only after all four edges are set, so the matrices are built from the finished
        // rect.
        view.refreshMatrices()
    }
}
