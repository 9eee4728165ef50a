/*
 * Centers the target item inside the RecyclerView's visible box during a smooth scroll, ignoring
 * any snap preference, and sets the scroll speed from the screen density.
 */
package com.melvovan.drararix.module.main.ui.main.ui

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class CenterSmoothScroller(context: Context?) : LinearSmoothScroller(context) {

    /**
     * Example: a view spanning 100..200 in a box spanning 0..1000 gives 500 - 150 = 350, so the
     * view is moved by 350 pixels.
     */
    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int,
    ): Int {
        // 计算目标View的中心点
        val viewCenter = (viewStart + viewEnd) / 2
        // 计算容器的中心点
        val boxCenter = (boxStart + boxEnd) / 2
        // 返回需要移动的距离，使目标View居中
        return boxCenter - viewCenter
    }

    /**
     * At 480 dpi this gives about 0.052 ms per pixel, so scrolling 1000 pixels takes roughly 52
     * ms.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // 配置滑动速度（值越小滑动越快）
        return 25f / displayMetrics.densityDpi
    }
}
