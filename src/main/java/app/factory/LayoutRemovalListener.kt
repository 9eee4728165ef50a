/*
 * Finishes an animated dismiss: when the fade ends, it removes the layout's root view and calls
 * onLayoutRemoved.
 */
package app.factory

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.databinding.ViewDataBinding

class LayoutRemovalListener(
    val layout: BaseCustomLayout<out ViewDataBinding>,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        layout.viewGroup.removeView(layout.binding.root)
        layout.onLayoutRemoved()
    }
}
