/*
 * Each call animates the points label from the number it now shows toward the user's current total
 * over half a second; each frame goes to PremiumCountAnimatorListener.
 */
package app.cutout.tortetro

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import app.vip.VipManager
import com.melvovan.drararix.module.cutout.ui.edit.TorteTroActivity

/** Counts the AI designer edit's points label from the value it shows to the user's points now. */
class TorteTroPointsAnimator(private val activity: TorteTroActivity) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = activity.binding
        // A label that is not a whole number counts from 0.
        val currentFreeTime = binding.premiumTv.text.toString().toLongOrNull() ?: 0L
        // For example, a label of 12 with a total of 20 gives a change of 8; a lower total gives a
        // negative change.
        val freeTimeChange = VipManager.instance.getTotalDuration() - currentFreeTime
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500L
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener(
                PremiumCountAnimatorListener(
                    currentFreeTime,
                    freeTimeChange,
                    activity
                )
            )
            start()
        }
    }
}
