/*
 * When the watched animation ends, posts a RaldeRaBlinkRunnable to run after 200 ms. On Android,
 * cancelling an animator also calls onAnimationEnd, so a cancel starts the blink too.
 */
package app.account.view

import android.animation.Animator
import com.melvovan.drararix.lib.base.view.RaldeRaResultView

class RaldeRaBlinkEndListener(
    val raldeRaResultView: RaldeRaResultView
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        raldeRaResultView.postDelayed(
            RaldeRaBlinkRunnable(raldeRaResultView),
            200L
        )
    }

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}
}
