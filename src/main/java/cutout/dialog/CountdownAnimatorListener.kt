/*
 * Waits 600 ms after the countdown animator ends, then posts a DismissRunnable so the empty
 * progress bar is briefly visible. It does nothing if the binding is already gone.
 */
package cutout.dialog

import android.animation.Animator

class CountdownAnimatorListener(private val dialog: BatchApplyDialog) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // onAnimationEnd also runs after cancel(), so this may be posted during onDestroyView.
        dialog.binding?.root?.postDelayed(DismissRunnable(dialog), 600)
    }
}
