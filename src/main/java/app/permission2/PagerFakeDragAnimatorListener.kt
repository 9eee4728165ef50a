/*
 * Wraps the animation in the pager's fake drag, beginning it on start and ending it on end; cancel
 * and repeat do nothing.
 */
package app.permission2

import android.animation.Animator
import androidx.viewpager2.widget.ViewPager2

class PagerFakeDragAnimatorListener(private val pager: ViewPager2) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        pager.beginFakeDrag()
    }

    override fun onAnimationEnd(animation: Animator) {
        pager.endFakeDrag()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
