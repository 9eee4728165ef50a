/*
 * Moves an ImageTranslationView's imageRect from startRect to endRect as a ValueAnimator runs, and
 * calls onImageRectChanged after every frame.
 */
package app.cutout.support

import android.animation.ValueAnimator
import android.graphics.RectF
import com.melvovan.drararix.module.cutout.view.ImageTranslationView

internal class TranslationRectAnimatorListener(
	private val view: ImageTranslationView,
	private val startRect: RectF,
	private val endRect: RectF,
) : ValueAnimator.AnimatorUpdateListener {

	override fun onAnimationUpdate(animator: ValueAnimator) {
		// Linear per edge: value 0 is startRect, 1 is endRect, and 0.25 with top 0 to 40 gives 10.
		// The animator must emit Float.
		val value = animator.animatedValue as Float
		view.apply {
			imageRect.left = (endRect.left - startRect.left) * value + startRect.left
			imageRect.top = (endRect.top - startRect.top) * value + startRect.top
			imageRect.right = (endRect.right - startRect.right) * value + startRect.right
			imageRect.bottom = (endRect.bottom - startRect.bottom) * value + startRect.bottom
			onImageRectChanged()
		}
	}
}
