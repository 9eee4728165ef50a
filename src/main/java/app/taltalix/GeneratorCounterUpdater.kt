/*
 * Updates the generator screen's premium number on each animation frame, counting from baseValue
 * towards baseValue plus multiplier.
 */
package app.taltalix

import android.animation.ValueAnimator
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityTaltaLixGeneratorBinding
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity

/**
 * Applies counter update to the premium text view.
 */
class GeneratorCounterUpdater(
    private val baseValue: Long,
    private val multiplier: Long,
    private val activity: TaltaLixGeneratorActivity
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must yield Float values. For example, base 4, multiplier 6 and value 0.5
        // give 4 + 3 = 7, with the product truncated.
        val total = baseValue +
            (multiplier * (animation.animatedValue as Float)).toInt()
        with(activity.getBinding() as CutoutActivityTaltaLixGeneratorBinding) {
            premiumTv.text = total.toString()
        }
    }
}
