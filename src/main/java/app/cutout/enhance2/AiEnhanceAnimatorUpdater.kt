/*
 * Writes a counting number into the premium text on every animation frame.
 */
package app.cutout.enhance2

import android.animation.ValueAnimator
import com.melvovan.drararix.module.cutout.ui.enhance.AiEnhanceActivity

class AiEnhanceAnimatorUpdater(
    private val offset: Int,
    private val duration: Long,
    private val activity: AiEnhanceActivity
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val factor = animator.animatedValue as Float
        // The animated value must be a Float. For example, duration 100, factor 0.5 and offset 10
        // give "60", and toInt drops any fraction.
        val animatedValue = (duration * factor).toInt() + offset
        activity.binding.premiumTv.text = animatedValue.toString()
    }
}
