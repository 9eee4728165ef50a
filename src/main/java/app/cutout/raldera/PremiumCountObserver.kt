package app.cutout.raldera

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.Observer
import app.model2.VipInfo
import app.vip.VipManager
import com.melvovan.drararix.module.cutout.ui.swap_face.AIRaldeRaActivity

/**
 * New VIP info counts the swap face screen's credits label from the number it shows to the current points in 500 ms.
 */
class PremiumCountObserver(private val activity: AIRaldeRaActivity) : Observer<VipInfo?> {
    override fun onChanged(value: VipInfo?) {
        val startValue = activity.binding.premiumTv.text.toString().toIntOrNull() ?: 0
        val diff = VipManager.getInstance().getExpireTimeMillis() - startValue
        val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
        animator.duration = 500L
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener(CounterAnimationListener(startValue, diff, activity))
        animator.start()
    }
}
