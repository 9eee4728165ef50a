/*
 * Copies each animated value, from 100 down to 0, onto the countdown progress indicator with
 * animation, and skips updates once the binding is null.
 */
package cutout.dialog

import android.animation.ValueAnimator

class CountdownUpdateListener(private val dialog: BatchApplyDialog): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Int
        dialog.binding?.countdownProgress?.setProgressCompat(animatedValue, true)
    }
}
