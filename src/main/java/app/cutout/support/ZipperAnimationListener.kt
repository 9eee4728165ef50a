/*
 * Redraws a ZipperView on every frame of a Float animation.
 */
package app.cutout.support

import android.animation.ValueAnimator
import com.melvovan.drararix.module.cutout.view.ZipperView

class ZipperAnimationListener(private val view: ZipperView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The cast throws if the animator does not produce Float values.
        animator.animatedValue as Float
        view.invalidate()
    }
}
