/*
 * Drives two kinds of animation from one ValueAnimator listener, chosen by kind. Kind 0 feeds Int
 * frames into a TemplateLoadingView's rotationOffset and redraws it. Any other kind feeds Float
 * frames into a FadeHolder's drawable alpha and its stored alpha. A target of the wrong type
 * throws ClassCastException.
 */
package app.cutout.support

import android.animation.ValueAnimator
import com.melvovan.drararix.module.cutout.view.TemplateLoadingView
import effect.FadeHolder

internal class AnimationUpdateHandler(
    private val target: Any,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val view = target as TemplateLoadingView
                view.rotationOffset = animation.animatedValue as Int
                view.invalidate()
            }
            else -> {
                val h = target as FadeHolder
                val a = animation.animatedValue as Float
                // Scales the 0..1 fraction to the 0..255 drawable range, truncating, so 0.5 gives
                // 127.
                h.fadeDrawable.alpha = (a * 255).toInt()
                h.alphaValue = a
            }
        }
    }
}
