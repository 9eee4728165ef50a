/*
 * Animator update listener that collapses the batch screen's process tips view by setting its
 * height on each frame.
 */
package app.cutout.enhance

import android.animation.ValueAnimator
import androidx.core.view.updateLayoutParams
import com.melvovan.drararix.module.cutout.ui.enhance.BatchEnhanceActivity

class ProcessTipsHeightUpdater(
    private val activity: BatchEnhanceActivity,
    private val tipsHeight: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Float values, or this cast throws.
        val value = animation.animatedValue as Float
        activity.binding.processTipsTv.updateLayoutParams {
            // For example, with tipsHeight 120, value 0.25 gives 90 and value 1 gives 0; the
            // result is truncated toward zero.
            height = ((1f - value) * tipsHeight).toInt()
        }
    }
}
