/*
 * Scrolls a RecyclerView so the target item ends up centered in the visible area instead of
 * aligned to one edge.
 */
package com.melvovan.drararix.module.main.ui.main.ui

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class CenterSmoothScroller(context: Context) :
    LinearSmoothScroller(context) {

    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        // The offset is the distance between the two centers: a view at 100..300 in a box at
        // 0..1000 gives 500 - 200 = 300, and snapPreference is ignored.
        val viewCenter = (viewStart + viewEnd) / 2
        val boxCenter = (boxStart + boxEnd) / 2
        return boxCenter - viewCenter
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return 25f / displayMetrics.densityDpi
    }
}
