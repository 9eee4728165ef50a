/*
 * Finds the ViewPager child that shows the current item. It reads each child's private position
 * field from its LayoutParams through reflection, skips decor views, and returns null when nothing
 * matches.
 */
package com.melvovan.drararix.lib.base.common.behavior

import android.view.View
import androidx.viewpager.widget.ViewPager

fun getCurrentPageView(viewPager: ViewPager): View? {
    // Use reflection to access the LayoutParams class's field
    val positionField = ViewPager.LayoutParams::class.java.getDeclaredField("position")

    positionField.isAccessible = true

    val currentPosition = viewPager.currentItem

    for (index in 0 until viewPager.childCount) {
        val child = viewPager.getChildAt(index)
        // The cast throws if a child has layout params that are not ViewPager ones.
        val layout = child.layoutParams as ViewPager.LayoutParams
        val position = positionField.getInt(layout)
        if (!layout.isDecor && currentPosition == position) {
            return child
        }
    }

    return null
}
