/*
 * Copies each animated Float frame into a FixImageView's zoomProgress, then invalidates so the
 * view redraws at that value.
 */
package app.cutout.support

import android.animation.ValueAnimator
import com.melvovan.drararix.module.cutout.view.FixImageView

internal class ZoomUpdateListener(
	private val view: FixImageView,
) :
	ValueAnimator.AnimatorUpdateListener {

	override fun onAnimationUpdate(animator: ValueAnimator) {
		view.apply {
			zoomProgress = animator.animatedValue as Float
			invalidate()
		}
	}
}
