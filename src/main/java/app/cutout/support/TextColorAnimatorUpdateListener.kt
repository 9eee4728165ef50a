/*
 * Copies each animated value into the colour view's radius and redraws.
 */
package app.cutout.support

import android.animation.ValueAnimator
import com.melvovan.drararix.module.cutout.view.TextColorView

class TextColorAnimatorUpdateListener(private val view: TextColorView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Float values, or this cast throws.
        val value = animation.animatedValue as Float
        view.radius = value
        view.invalidate()
    }
}
