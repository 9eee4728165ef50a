/*
 * Animator listener that removes the overlay's root view from its container when the animation
 * ends, including after a cancel.
 */
package app.cutout.support

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class RemoveViewListener(private val overlay: ImageLoadingOverlay) : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            overlay.container.removeView(overlay.binding.root)
        }
}
