/*
 * On each frame, writes baseCount plus multiplier times the animated Float, cut to Int, into the
 * AI painting screen's premium text. With baseCount 5, multiplier 10 and value 0.25 it shows 7.
 */
package app.painting.handlers

import android.animation.ValueAnimator
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityAiPaintingBinding
import com.melvovan.drararix.module.cutout.ui.painting.AiPaintingActivity

class AiPaintingCounterListener(
    private val baseCount: Int,
    private val multiplier: Long,
    private val activity: AiPaintingActivity,
) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        (activity.binding as CutoutActivityAiPaintingBinding).premiumTv.text =
            (multiplier * (animation.animatedValue as Float)).toInt()
                .plus(baseCount).toString()
    }
}
