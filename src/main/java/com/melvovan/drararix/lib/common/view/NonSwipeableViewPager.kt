package com.melvovan.drararix.lib.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that ignores touch swiping and scrolls between pages with a fixed duration.
 */
class NonSwipeableViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {
    init {
        try {
            // Swaps ViewPager's private scroller by reflection; on failure the stack trace is
            // printed and the default scroller stays.
            ViewPager::class.java.getDeclaredField("mScroller")
                .apply { isAccessible = true }
                .set(this, FixedDurationScroller(context, DecelerateInterpolator()))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Swipes are never intercepted or handled, so pages change only through setCurrentItem.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?) = false

    override fun onTouchEvent(event: MotionEvent?) = false

    /**
     * Override the Scroller instance with our own class so we can change the duration
     */
    private class FixedDurationScroller(context: Context,interpolator: Interpolator?) : Scroller(context, interpolator) {
        override fun startScroll(startX:Int, startY:Int, dx:Int, dy:Int, duration:Int) {
            // Every smooth page change lasts 350 ms, whatever duration ViewPager asked for.
            super.startScroll(startX, startY, dx, dy, 350 /*ignore 'duration' try to use a fixed duration*/)
        }
    }
}
