/*
 * Finishes an animated removal when the fade ends, by detaching the layout's root from its parent
 * and then running onRemoved.
 */
package app.layout

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.databinding.ViewDataBinding

class RemoveAnimatorListener(
    private val layout: BaseCustomLayout<ViewDataBinding>
) : AnimatorListenerAdapter() {
    
    override fun onAnimationEnd(animation: Animator) {
        layout.viewGroup.removeView(layout.getBinding().root)
        layout.onRemoved()
    }

}
