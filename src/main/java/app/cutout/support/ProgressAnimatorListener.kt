/*
 * On each animation frame, the slider's progress is set to the animator's Int value. The progress
 * the slider then holds is reported to valueChangeListener with action 1.
 */
package app.cutout.support

import android.animation.ValueAnimator
import com.melvovan.drararix.module.cutout.view.ProgressSliderView

class ProgressAnimatorListener(val slider: ProgressSliderView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val p = animation.animatedValue as Int
        slider.setProgress(p)
        slider.valueChangeListener?.onItemAction(
            slider.getProgress(),
            slider,
            1
        )
    }
}
