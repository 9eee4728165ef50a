package app.repair

import android.animation.ValueAnimator
import com.melvovan.drararix.module.cutout.ui.repair.NorneRenActivity

class PremiumCountAnimator(val startCount: Long, val delta: Long, val activity: NorneRenActivity) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        with(activity) {
            val animatedFraction = animator.animatedValue as Float // 获取当前动画进度
            // The fraction runs from 0 to 1, and delta times fraction is truncated to Int. For
            // example, startCount 100, delta 300 and fraction 0.5 show 250.
            val currentValue = startCount.plus(delta.times(animatedFraction).toInt())
            with(binding.premiumTv) {
                text = "$currentValue"
            }
        }
    }
}
