package app.cutout.enhance2

import android.animation.ValueAnimator
import com.melvovan.drararix.module.cutout.ui.enhance.AiEnhanceResultActivity

/**
 * Animation listener for the premium count-up animation in AiEnhanceResultActivity.
 * Fields: lastCount (start value), premiumCount (amount to add), activity
 */
class PremiumCountUpdateListener(
    private val lastCount: Int,
    private val premiumCount: Long,
    private val activity: AiEnhanceResultActivity
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // animatedValue is a Float because the animator uses ofFloat. With premiumCount 70 at 0.5
        // this gives 35. Truncation means the full amount is reached only at 1.0.
        val remainTime = premiumCount.toFloat() * (animator.animatedValue as Float) // premiumCount * animated value
        val newValue = lastCount + remainTime.toInt()
        val binding = activity.binding
        val premiumTv = binding.premiumTv
        premiumTv.text = newValue.toString()
    }
}
