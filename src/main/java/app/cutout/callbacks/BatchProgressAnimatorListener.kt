/*
 * Animator update listener that collapses processTipsTv in step with a float animation.
 */
package app.cutout.callbacks

import android.animation.ValueAnimator
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity

/**
 * 随动画值收起 processTipsTv 的高度。
 */
class BatchProgressAnimatorListener(
    val activity: LorroVexActivity,
    val availableHeightPx: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        val layoutParams = activity.binding.processTipsTv.layoutParams
        // The height is (1 - value) * availableHeightPx, truncated to Int. For 600 px, a value of
        // 0.25 gives 450 and a value of 1 gives 0. The animated value must be a Float or the cast
        // throws.
        layoutParams.height =
            ((1 - value) * availableHeightPx).toInt()
        activity.binding.processTipsTv.layoutParams = layoutParams
    }
}
