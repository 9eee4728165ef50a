/*
 * Blocks touch on a ProgressSliderView while an animation runs and restores it when the animation
 * ends.
 */
package app.cutout.support

import android.animation.Animator
import com.melvovan.drararix.module.cutout.view.ProgressSliderView

class ProgressSliderAnimatorListener(private val slider: ProgressSliderView) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // The Animator framework also calls this after a cancel, so touch comes back then as well.
        slider.setEnableTouch(true)
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        slider.setEnableTouch(false)
    }
}
