/*
 * Moves a TemplateLoadingView's indicator each animation frame, storing the animator's Int value
 * as indicatorOffset and redrawing.
 */
package app.cutout.support

import android.animation.ValueAnimator
import com.melvovan.drararix.module.cutout.view.TemplateLoadingView

class TemplateLoadingAnimListener(
    val loadingView: TemplateLoadingView
): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must emit Int values, otherwise this cast throws.
        val value = animation.animatedValue as Int
        loadingView.indicatorOffset = value
        loadingView.invalidate()
    }
}
