/*
 * Scrolls a ViewPager2 to a page over a set duration by animating a fake drag with ease-in-out
 * timing.
 */
package app.permission2

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

object PagerAnimator {
    @JvmStatic
    fun animateToPage(pager: ViewPager2, page: Int, duration: Long) {
        val interpolator = AccelerateDecelerateInterpolator()
        // Sets the pixel distance to cover. From item 1 to item 3 on a 1080px-wide pager, the
        // value runs from 0 to 2160; a target before the current item gives a negative range.
        val animator =
            ValueAnimator.ofInt(0, (page - pager.currentItem) * pager.width)
                .apply {
                    val lastValue = Ref.IntRef()
                    addUpdateListener(PagerFakeDragListener(lastValue, pager))
                    addListener(PagerFakeDragAnimatorListener(pager))
                    this.interpolator = interpolator
                    this.duration = duration
                }
        animator.start()
    }
}
