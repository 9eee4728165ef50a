/*
 * When the thumb animation ends, decides the toggle's state from where the thumb was headed and
 * notifies the listener if one is set. The shared FloatRef is read only at that moment, so any
 * later writes to it still count.
 */
package app.account.view

import android.animation.Animator
import com.melvovan.drararix.lib.base.view.DraraRixToggleView
import kotlin.jvm.internal.Ref

class ToggleViewEndListener(
    val toggleView: DraraRixToggleView,
    val targetX: Ref.FloatRef
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // A target at or past half the width means checked; with width 100, 50 gives checked and
        // 49.9 gives unchecked.
        toggleView.checked = targetX.element >= (toggleView.width * 0.5f)
        toggleView.invalidate()
        toggleView.onToggleListener?.onToggled(toggleView, toggleView.checked)
    }
}
