package com.melvovan.drararix.lib.base.common.behavior

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Keeps the bottom sheet that holds a ViewPager in step with its pages.
 */
object ViewPagerBehavior {
    /**
     * Each page change lays the sheet around viewPager out again, so that it takes the new page's
     * scrolling list; a pager outside any bottom sheet is left as it is.
     */
    @JvmStatic
    fun attach(viewPager: ViewPager) {
        viewPager.addOnPageChangeListener(SheetRelayoutListener(viewPager))
    }

    class SheetRelayoutListener(private val viewPager: ViewPager) : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            var view: View? = viewPager
            while (view != null) {
                val params = view.layoutParams
                if (params is CoordinatorLayout.LayoutParams && params.behavior is BottomSheetBehavior<*>) {
                    view.requestLayout()
                    return
                }
                view = view.parent as? View
            }
        }
    }
}
