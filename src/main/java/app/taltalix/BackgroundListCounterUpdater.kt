/*
 * Updates the list screen's premium number on each animation frame, moving it from baseValue
 * towards baseValue plus multiplier.
 */
package app.taltalix

import android.animation.ValueAnimator
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityTaltaLixListBinding
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixListActivity

/**
 * Applies counter update to the premium text view.
 */
class BackgroundListCounterUpdater(
    private val baseValue: Long,
    private val multiplier: Long,
    private val activity: TaltaLixListActivity
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // For example, base 10, multiplier 5 and value 0.6 give 10 + 3 = 13, because toInt
        // truncates the product.
        val total = baseValue +
            (multiplier * (animation.animatedValue as Float)).toInt()
        with(activity.getBinding() as CutoutActivityTaltaLixListBinding) {
            premiumTv.text = total.toString()
        }
    }
}
