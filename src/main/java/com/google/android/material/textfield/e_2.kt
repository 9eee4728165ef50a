/*
 * Maps an animated Float onto one of three targets chosen by kind: a uniform scale of h's d, an
 * alpha level, or a progress width.
 */
package com.google.android.material.textfield

import android.animation.ValueAnimator
import com.melvovan.drararix.lib.base.view.DoneAnimateView
import fade.FadeState

class e_2(
    val target: Any,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                val remover = target as h
                val scale = animator.animatedValue as Float
                remover.d.scaleX = scale
                remover.d.scaleY = scale
            }
            1 -> {
                val holder = target as FadeState
                val alpha = animator.animatedValue as Float
                // Scales 0..1 to the 0..255 alpha range, truncating; e.g. 0.5 gives 127.
                holder.alphaTarget.alpha = (255.0f * alpha).toInt()
                holder.fadeProgress = alpha
            }
            else -> {
                val view = target as DoneAnimateView
                // Progress is in pixels, not a fraction; e.g. width 200 at 0.3 gives 60.
                view.progress = view.width.toFloat() * (animator.animatedValue as Float)
                view.invalidate()
            }
        }
    }
}
