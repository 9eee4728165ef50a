/*
 * On each animation frame, sets the premium text to baseCount plus multiplier times the animated
 * Float, truncated to Int. For example, baseCount 10, multiplier 20 and value 0.5 show 20.
 */
package app.painting.handlers

import android.animation.ValueAnimator
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityAiPaintingResultBinding
import com.melvovan.drararix.module.cutout.ui.painting.AiFacePortraitResultActivity

class AiFacePortraitCounterListener(
    private val baseCount: Int,
    private val multiplier: Long,
    private val activity: AiFacePortraitResultActivity,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        (activity.binding as CutoutActivityAiPaintingResultBinding).premiumTv.text =
            (multiplier * (animation.animatedValue as Float)).toInt()
                .plus(baseCount).toString()
    }
}
