/*
 * Pushes each animated value, from 100 down to 0, to the dialog's countdown progress view. The Int
 * cast holds because the animator is built with ofInt.
 */
package app.cutout.dialog

import android.animation.ValueAnimator

class CountdownUpdateListener(private val dialog: BatchApplyDialog) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        dialog.binding.countdownProgress.b(animator.animatedValue as Int, true)
    }
}
