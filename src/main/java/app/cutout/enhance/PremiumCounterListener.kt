/*
 * Animator listener that sets the premium text to the animated Float times the multiplier,
 * truncated to Int, plus the base count. For example, 0.5 with multiplier 100 and base 20 shows
 * 70. A non-Float animated value makes the cast throw.
 */
package app.cutout.enhance

import android.animation.ValueAnimator
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityAiEnhanceBinding
import com.melvovan.drararix.module.cutout.ui.enhance.AiEnhanceActivity

class PremiumCounterListener(
    private val baseCount: Int,
    private val multiplier: Long,
    private val activity: AiEnhanceActivity
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        (this.activity.getBinding() as CutoutActivityAiEnhanceBinding).premiumTv.setText(
            (((valueAnimator.animatedValue as Float) * multiplier.toFloat())
                .toInt() + baseCount).toString()
        )
    }
}
