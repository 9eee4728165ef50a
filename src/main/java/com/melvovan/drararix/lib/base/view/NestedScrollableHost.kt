/*
 * Wraps a single scrollable child inside a ViewPager2 so drags the child can handle are not taken
 * over by the pager. On each intercepted event it looks up the nearest ViewPager2 ancestor. During
 * a gesture it toggles whether ancestors may intercept, based on the drag direction and whether
 * the child can scroll that way.
 */
package com.melvovan.drararix.lib.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.ORIENTATION_HORIZONTAL
import kotlin.math.absoluteValue
import kotlin.math.sign

class NestedScrollableHost @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    private var startX = 0f
    private var startY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Only the first child is considered. With no child, canScroll reports false.
     */
    private val child: View?
        get() = if (childCount == 0) null else getChildAt(0)

    private val parentViewPager: ViewPager2?
        get() {
            // Walks up through ancestor views, so the pager need not be the direct parent. The
            // result is null when no ViewPager2 is found.
            var v = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    fun canScroll(delta: Float, direction: Int): Boolean {
        // A positive delta (finger moving right or down) checks scrolling in the negative
        // direction. Direction is a ViewPager2 orientation; anything else throws.
        val back = -delta.sign.toInt()
        return when (direction) {
            ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(back) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> child?.canScrollVertically(back) ?: false
            else -> throw IllegalArgumentException()
        }
    }
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val parentViewPager = parentViewPager ?: return super.onInterceptTouchEvent(e)
        val orientation = parentViewPager.orientation
        // A child that cannot scroll in either direction along the pager axis leaves the default
        // handling untouched.
        if (!canScroll(-1f, orientation) && !canScroll(1f, orientation)) {
            return super.onInterceptTouchEvent(e)
        }
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = e.x
                startY = e.y
                // Blocking ancestors at the down event keeps the pager from grabbing the gesture
                // before its direction is known.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - startX
                val dy = e.y - startY
                val isHorizontal = orientation == ORIENTATION_HORIZONTAL
                // Movement along the pager's own axis counts half, favouring the child's scroll direction
                val xWeight = if (isHorizontal) .5f else 1f
                val yWeight = if (isHorizontal) 1f else .5f
                val touchSlop = touchSlop.toFloat()
                val scaledDx = dx.absoluteValue * xWeight
                val scaledDy = dy.absoluteValue * yWeight
                // Example with a horizontal pager and slop 16: dx 40 and dy 10 scale to 20 and 10.
                // That is past the slop and along the pager axis, so the child's ability to scroll
                // decides who gets the gesture. Below the slop nothing changes.
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    // Movement across the pager axis releases ancestors, so an outer scrolling
                    // parent can take it.
                    if (isHorizontal == (scaledDy > scaledDx)) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        if (canScroll(if (isHorizontal) dx else dy, orientation)) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
        // Interception itself is left to the default FrameLayout behaviour; this method only
        // adjusts what ancestors may intercept.
        return super.onInterceptTouchEvent(e)
    }
}
