/*
 * Smooth-scrolls a RecyclerView until the target item's top edge aligns with the list's top.
 */
package com.melvovan.drararix.module.main.ui.main.ui

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class TopSnapScroller(context: Context) : LinearSmoothScroller(context) {
    // 关键逻辑：对齐 RecyclerView 顶部
    override fun getVerticalSnapPreference(): Int {
        // Applies in both directions, so a target below the viewport also stops at the top.
        return SNAP_TO_START // 垂直方向对齐到顶部
    }
}
