/*
 * Moves the toggle's thumb to the animator's current Float value and redraws, so the thumb slides
 * frame by frame.
 */
package app.account.view

import android.animation.ValueAnimator
import com.melvovan.drararix.lib.base.view.DraraRixToggleView

class ToggleViewUpdateListener(
    val toggleView: DraraRixToggleView
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        toggleView.thumbX = animation.animatedValue as Float
        toggleView.invalidate()
    }
}
