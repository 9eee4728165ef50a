package app.cutout.enhance2

import android.animation.Animator
import android.content.Context
import androidx.core.content.ContextCompat
import app.vip.VipManager
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.enhance.AiEnhanceResultActivity

/**
 * Animator listener that sets the premium text color in AiEnhanceResultActivity
 * when the animation ends (no duration left = colorE00000, otherwise colorPrimary).
 * Fields: activity — the activity
 */
class PremiumColorAnimatorListener(private val activity: AiEnhanceResultActivity) : Animator.AnimatorListener {

    /**
     * ValueAnimator still calls onAnimationEnd after a cancel, so the color is set either way.
     */
    override fun onAnimationCancel(animation: Animator) {
        // no-op
    }

    /**
     * totalDuration is read again at the end, so the color follows the current total. Zero or less
     * gives colorE00000, and any positive value gives colorPrimary.
     */
    override fun onAnimationEnd(animation: Animator) {
        val totalDuration = VipManager.instance.totalDuration
        val colorRes = if (totalDuration <= 0L) {
            R.color.colorE00000
        } else {
            R.color.colorPrimary
        }
        val binding = activity.binding
        val premiumTv = binding.premiumTv
        val context: Context = activity.applicationContext
        val color = ContextCompat.getColor(context, colorRes)
        premiumTv.setTextColor(color)
    }

    override fun onAnimationRepeat(animation: Animator) {
        // no-op
    }

    override fun onAnimationStart(animation: Animator) {
        // no-op
    }
}
