/*
 * On each frame, sets the face portrait screen's premium label to startCount plus difference times
 * the animated fraction, truncated toward zero. For example, start 50 and difference -20 at
 * fraction 0.25 shows 45.
 */
package app.cutout.painting

import android.animation.ValueAnimator
import com.melvovan.drararix.module.cutout.ui.painting.AiFacePortraitResultActivity

class PremiumCountListener(
    val startCount: Int,
    val difference: Long,
    val activity: AiFacePortraitResultActivity
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val count = startCount + (difference * (animator.animatedValue as Float)).toInt()
        activity.binding.premiumTv.text = "$count"
    }
}
