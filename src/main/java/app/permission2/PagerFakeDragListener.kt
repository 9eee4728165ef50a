/*
 * Turns each animated pixel value into a fake drag that moves only by the change since the
 * previous frame, tracked in the shared last value.
 */
package app.permission2

import android.animation.ValueAnimator
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

class PagerFakeDragListener(
    private val lastValue: Ref.IntRef,
    private val pager: ViewPager2
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val currentValue = valueAnimator.animatedValue as Int
        val currentPxToDrag: Float = (currentValue - lastValue.element).toFloat()
        // The delta is negated so that rising values move the pager forward; going from 500 to 540
        // drags by -40.
        pager.fakeDragBy(-currentPxToDrag)
        lastValue.element = currentValue
    }
}
