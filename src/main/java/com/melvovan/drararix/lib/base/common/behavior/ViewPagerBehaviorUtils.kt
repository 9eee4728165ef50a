package com.melvovan.drararix.lib.base.common.behavior

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.ViewPager

/**
 * Lets the bottom sheet that holds a ViewPager drag with the scrolling list of the page shown.
 */
object ViewPagerBehaviorUtils {

    /**
     * After each page change the sheet is laid out again, when its behaviour looks up the
     * scrolling child anew.
     */
    @JvmStatic
    fun setupViewPager(viewPager: ViewPager) {
        viewPager.addOnPageChangeListener(SheetRelayoutListener(viewPager))
    }

    /**
     * The nearest parent carrying a ViewPagerBottomSheetBehavior; null when there is none.
     */
    @JvmStatic
    fun findBottomSheet(view: View): View? {
        var current: View? = view
        while (current != null) {
            val params = current.layoutParams
            if (params is CoordinatorLayout.LayoutParams && params.behavior is ViewPagerBottomSheetBehavior<*>) {
                return current
            }
            current = current.parent as? View
        }
        return null
    }

    /**
     * Requests a layout of the sheet around the pager when a page is selected.
     */
    class SheetRelayoutListener(private val viewPager: ViewPager) : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            val sheet = findBottomSheet(viewPager) ?: return
            sheet.post(SheetLayoutRunnable(sheet))
        }
    }

    class SheetLayoutRunnable(private val sheet: View) : Runnable {
        override fun run() {
            sheet.requestLayout()
        }
    }
}
