/*
 * Copies each frame's Float value into the view's loadingProgress and requests a redraw.
 */
package app.cutout.support

import android.animation.ValueAnimator
import com.melvovan.drararix.module.cutout.view.FixImageView

class FixImageScaleListener(private val view: FixImageView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The cast throws if the animator does not produce Float values.
        view.loadingProgress = animator.animatedValue as Float
        view.invalidate()
    }
}
