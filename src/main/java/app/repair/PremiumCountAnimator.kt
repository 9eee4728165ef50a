package app.repair

import android.animation.ValueAnimator
import com.melvovan.drararix.module.cutout.ui.repair.NorneRenActivity

class PremiumCountAnimator(val template: Long, val inc: Long, val activity: NorneRenActivity) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        with(activity) {
            val animatedFraction = animator.animatedValue as Float // 获取当前动画进度
            // The fraction runs from 0 to 1, and inc times fraction is truncated to Int. For
            // example, template 100, inc 300 and fraction 0.5 show 250.
            val currentValue = template.plus(inc.times(animatedFraction).toInt())
            with(binding.premiumTv) {
                text = "$currentValue"
            }
        }
    }
}
