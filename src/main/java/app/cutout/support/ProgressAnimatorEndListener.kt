package app.cutout.support

import android.animation.Animator
import com.melvovan.drararix.module.cutout.view.ProgressSliderView

/**
 * When the slider's demonstration animation ends, reports the progress it stopped at with action
 * code 2, as a finished drag does.
 */
class ProgressAnimatorEndListener(val slider: ProgressSliderView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        slider.valueChangeListener?.onItemAction(slider.getProgress(), slider, 2)
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
