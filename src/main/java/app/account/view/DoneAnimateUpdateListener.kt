/*
 * Sets the done view's progress to its width scaled by the animated fraction and redraws it; for
 * example, width 200 at 0.5 gives 100.
 */
package app.account.view

import android.animation.ValueAnimator
import com.melvovan.drararix.lib.base.view.DoneAnimateView

class DoneAnimateUpdateListener(
    val doneView: DoneAnimateView
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        doneView.progress = doneView.width.toFloat() * (animator.animatedValue as Float)
        doneView.invalidate()
    }
}
