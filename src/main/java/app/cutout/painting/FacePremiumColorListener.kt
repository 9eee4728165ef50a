/*
 * Colors the face portrait result screen's premium label once its count animation ends. It uses
 * the alarm color when the total duration is zero or less and the primary color otherwise.
 */
package app.cutout.painting

import android.animation.Animator
import androidx.core.content.ContextCompat
import app.vip.VipManager
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.painting.AiFacePortraitResultActivity

class FacePremiumColorListener(
    val activity: AiFacePortraitResultActivity
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // The total is read again here at the end, not taken from when the animation started.
        activity.binding.premiumTv.setTextColor(
            ContextCompat.getColor(
                activity.applicationContext,
                if (VipManager.getInstance().getTotalDuration() <= 0) R.color.colorE00000 else R.color.colorPrimary
            )
        )
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
