/*
 * When the blink ends or is cancelled, sets both overlays of the result view to alpha 0 and
 * redraws, whatever alpha the last frame left.
 */
package app.account.view

import android.animation.Animator
import com.melvovan.drararix.lib.base.view.RaldeRaResultView

class RaldeRaFadeEndListener(
    val raldeRaResultView: RaldeRaResultView
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        RaldeRaResultView.getFirstOverlay(raldeRaResultView).alpha = 0
        RaldeRaResultView.getSecondOverlay(raldeRaResultView).alpha = 0
        raldeRaResultView.invalidate()
    }

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}
}
