/*
 * When the countdown animation ends, DismissFragmentTask is posted on the dialog's root view after
 * a 600 ms pause. The other callbacks do nothing.
 */
package app.cutout.dialog

import android.animation.Animator

class CountdownAnimatorListener(private val dialog: BatchApplyDialog) : Animator.AnimatorListener {
    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        dialog.binding.root.postDelayed(
            DismissFragmentTask(dialog),
            600L
        )
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
