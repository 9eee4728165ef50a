package app.account.view

import android.animation.ValueAnimator
import com.melvovan.drararix.lib.base.view.DraraRixToggleView
import kotlin.jvm.internal.Ref

class ToggleAnimationListener(
    val toggleView: DraraRixToggleView,
    val curThumbX: Ref.FloatRef,
    val startOffset: Float,
    val endOffset: Float,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Float
        // Move the thumb toward the side it is closest to.
        val offset = when {
            // curThumbX.element is the thumb's starting position. As value goes 0 to 1, the thumb
            // moves from there to startOffset or endOffset.
            curThumbX.element < toggleView.width * 0.5f -> {
                (1f - value) * (curThumbX.element - startOffset) + startOffset
            }

            else -> {
                (endOffset - curThumbX.element) * value + curThumbX.element
            }
        }
        toggleView.thumbX = offset
        toggleView.invalidate()
    }
}
