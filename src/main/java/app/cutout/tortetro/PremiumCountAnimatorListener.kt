/*
 * Animates the premium text view from startValue toward startValue plus range.
 */
package app.cutout.tortetro

import android.animation.ValueAnimator
import com.melvovan.drararix.module.cutout.ui.edit.TorteTroActivity

class PremiumCountAnimatorListener(
    private val startValue: Long,
    private val range: Long,
    private val activity: TorteTroActivity
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val animatedValue = valueAnimator.getAnimatedValue() as Float
        // For startValue 100, range 50 and fraction 0.5 the text reads 125; the scaled part is
        // truncated by toInt before it is added.
        activity.binding.premiumTv.text = (startValue + (range * animatedValue).toInt()).toString()
    }
}
