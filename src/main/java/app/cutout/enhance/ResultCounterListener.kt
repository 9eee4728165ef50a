/*
 * Applies the same counter arithmetic to the result activity's premium text. An animated value of
 * 0.25 with multiplier 40 and base 3 shows 13. The animator must produce Float values, or the cast
 * throws.
 */
package app.cutout.enhance

import android.animation.ValueAnimator
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityAiEnhanceResultBinding
import com.melvovan.drararix.module.cutout.ui.enhance.AiEnhanceResultActivity

class ResultCounterListener(
    private val baseCount: Int,
    private val multiplier: Long,
    private val activity: AiEnhanceResultActivity
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        (this.activity.getBinding() as CutoutActivityAiEnhanceResultBinding).premiumTv.setText(
            (((valueAnimator.animatedValue as Float) * multiplier.toFloat())
                .toInt() + baseCount).toString()
        )
    }
}
