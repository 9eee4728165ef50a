/*
 * Sets the result view's isAnimating flag while the animation runs. When it ends, the flag is
 * cleared before the view is asked to refresh its visibility.
 */
package app.account.view

import android.animation.Animator
import com.melvovan.drararix.lib.base.view.RaldeRaResultView

class RaldeRaResultEndListener(
    val raldeRaResultView: RaldeRaResultView
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        raldeRaResultView.isAnimating = true
    }

    override fun onAnimationEnd(animation: Animator) {
        raldeRaResultView.isAnimating = false
        raldeRaResultView.refreshVisibility()
    }

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}
}
