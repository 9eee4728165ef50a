/*
 * When the animation ends, removes the attacher's loading view from its parent layout and then
 * runs its callback, so the callback sees the layout without the view.
 */
package app.cutout.support

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.melvovan.drararix.module.cutout.view.TemplateLoadingView

class TemplateLoadingListener(
    val owner: TemplateLoadingAttacher
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        owner.parentLayout.removeView(owner.loadingView as TemplateLoadingView)
        owner.callback()
    }
}
