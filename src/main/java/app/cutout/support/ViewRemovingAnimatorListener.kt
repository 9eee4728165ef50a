/*
 * When the animation ends, the loading overlay's root view is detached from the container it was
 * added to.
 */
package app.cutout.support

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class ViewRemovingAnimatorListener(val overlay: ImageLoadingOverlay) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        overlay.container.removeView(overlay.binding.root)
    }
}
