/*
 * Recolours the premium text when an animation ends. It uses colorPrimary if VipManager reports a
 * total duration above zero, and colorE00000 otherwise. Start, repeat and cancel do nothing.
 */
package app.cutout.enhance2

import android.animation.Animator
import androidx.core.content.ContextCompat
import app.vip.VipManager
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.enhance.AiEnhanceActivity

class AiEnhanceAnimatorListener(private val activity: AiEnhanceActivity) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
    }

    /**
     * The colour is read from the application context, so it does not depend on the activity's
     * theme.
     */
    override fun onAnimationEnd(animator: Animator) {
        activity.binding.premiumTv.setTextColor(
            ContextCompat.getColor(
                activity.applicationContext,
                if (VipManager.getInstance().getTotalDuration() > 0) {
                    R.color.colorPrimary
                } else {
                    R.color.colorE00000
                }
            )
        )
    }


    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
