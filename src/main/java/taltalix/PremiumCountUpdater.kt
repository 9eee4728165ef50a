/*
 * Animator listener that writes baseCount plus the animated share of increment into the list
 * screen's premium text on each frame.
 */
package taltalix

import android.animation.ValueAnimator
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixListActivity

/**
 * Updates the premium count text while the count animates
 */
class PremiumCountUpdater(
    val baseCount: Long,
    val increment: Long,
    val activity: TaltaLixListActivity
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Example: base 10, increment -4 and fraction 0.75 give -3, so 7 is shown.
        val currentIncrement = (increment * (animation.animatedValue as Float)).toInt()
        val newValue = baseCount + currentIncrement
        activity.binding.premiumTv.text = newValue.toString()
    }
}
