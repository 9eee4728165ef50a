/*
 * Applies the checked state fixed when the animation was set up, but only once the animation ends,
 * then redraws and notifies the toggle listener if one is set.
 */
package app.account.view

import android.animation.Animator
import com.melvovan.drararix.lib.base.view.DraraRixToggleView

class ToggleCheckedEndListener(
    val toggleView: DraraRixToggleView,
    val checked: Boolean
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        toggleView.isChecked = checked
        toggleView.invalidate()
        // The listener gets isChecked read back from the view, not the constructor argument.
        toggleView.toggleListener?.onStateChanged(toggleView, toggleView.isChecked)
    }
}
