/*
 * Keeps the result view's isAnimating flag true from an animation's start until its end; a cancel
 * also clears it, since Android calls onAnimationEnd after onAnimationCancel.
 */
package app.account.view

import android.animation.Animator
import com.melvovan.drararix.lib.base.view.RaldeRaResultView

class RaldeRaFlagListener(
    val raldeRaResultView: RaldeRaResultView
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        raldeRaResultView.isAnimating = true
    }

    override fun onAnimationEnd(animation: Animator) {
        raldeRaResultView.isAnimating = false
    }

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}
}
