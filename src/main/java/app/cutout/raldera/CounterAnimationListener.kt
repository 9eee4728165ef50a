/*
 * Drives the premium counter text. Each frame shows startValue plus step times the animated float,
 * truncated toward zero: startValue 100, step 50 and value 0.5 show 125.
 */
package app.cutout.raldera

import android.animation.ValueAnimator
import com.melvovan.drararix.module.cutout.ui.swap_face.AIRaldeRaActivity

class CounterAnimationListener(
    private val startValue: Int, private val step: Long,
    private val activity: AIRaldeRaActivity
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val animatedValue = step.toFloat() * (animator.animatedValue as Float)
        activity.binding.premiumTv.text = (startValue + animatedValue.toInt()).toString()
    }
}
