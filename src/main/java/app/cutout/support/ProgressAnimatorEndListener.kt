package app.cutout.support

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.melvovan.drararix.module.cutout.view.ProgressSliderView

/**
 * Reports the slider's value as released (action code 2) when its start animation ends.
 */
class ProgressAnimatorEndListener(val slider: ProgressSliderView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        slider.valueChangeListener?.onItemAction(slider.getProgress(), slider, 2)
    }
}
