/*
 * Marks the display view as animating while its animation runs. When the animation ends, it clears
 * both the long-press and animating flags and redraws.
 */
package app.cutout.support

import android.animation.Animator
import com.melvovan.drararix.module.cutout.view.TaltaLixDisplayView

class TaltaLixDisplayAnimListener(private val view: TaltaLixDisplayView) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator?) {
        view.animating = true
    }

    override fun onAnimationEnd(animator: Animator?) {
        // Long-press state is reset only once the animation is over.
        view.longPressed = false
        view.animating = false
        view.invalidate()
    }

    override fun onAnimationCancel(animator: Animator?) {
    }

    override fun onAnimationRepeat(animator: Animator?) {
    }
}
