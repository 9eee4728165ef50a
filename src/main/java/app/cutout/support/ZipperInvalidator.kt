/*
 * On each animation frame, only forces the zipper view to redraw; the animator must yield Float
 * values, or the cast throws.
 */
package app.cutout.support

import android.animation.ValueAnimator
import com.melvovan.drararix.module.cutout.view.ZipperView

class ZipperInvalidator(val target: ZipperView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        animation.animatedValue as Float
        target.invalidate()
    }
}
