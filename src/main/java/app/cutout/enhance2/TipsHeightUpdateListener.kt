package app.cutout.enhance2

import android.animation.ValueAnimator
import android.view.ViewGroup
import app.permission2.AnimatedValueUtil
import com.melvovan.drararix.module.cutout.ui.enhance.BatchEnhanceActivity

/**
 * Animation listener that shrinks the tips text height during the batch enhance animation.
 * Fields: originalHeight — original tip height, activity — the batch enhance activity
 */
class TipsHeightUpdateListener(
    private val activity: BatchEnhanceActivity,
    private val originalHeight: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Throws if the animated value is null.
        val animVal = AnimatedValueUtil.getAnimatedValueOrThrow(animation, "it", "null cannot be cast to non-null type kotlin.Float")
        val floatVal = animVal as Float
        // The height shrinks linearly. With originalHeight 120 it is 90 at 0.25 and 0 at 1.0.
        val factor = 1.0f - floatVal
        val productFactor = factor * originalHeight
        val intVal = productFactor.toInt()
        val binding = activity.binding
        val tipsView = binding.processTipsTv
        val lp: ViewGroup.LayoutParams = tipsView.layoutParams
        lp.height = intVal
        // Reassigning layoutParams requests a relayout, which mutating lp alone does not.
        tipsView.layoutParams = lp
    }
}
