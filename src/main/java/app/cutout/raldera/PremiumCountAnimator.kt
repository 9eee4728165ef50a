/*
 * Sets the premium counter text on each animation frame to startValue plus the animated float
 * times amount, truncated: start 10, amount 50, value 0.5 shows 35.
 */
package app.cutout.raldera

import android.animation.ValueAnimator
import com.melvovan.drararix.module.cutout.ui.swap_face.AIRaldeRaActivity

class PremiumCountAnimator(
    private val startValue: Int,
    private val amount: Long,
    private val activity: AIRaldeRaActivity,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value =
            ((animator.animatedValue as Float) * amount).toInt()
        activity.binding.premiumTv.text = (startValue + value).toString()
    }
}
