/*
 * Scrolls the color list so the item at the given position sits near its center, or does a plain
 * scroll when that item has no view holder.
 */
package com.melvovan.drararix.ui.cutout.fragment

import android.content.res.Resources
import androidx.recyclerview.widget.LinearLayoutManager

internal class ColorIndexUpdater(
    private val fragment: CutoutColorFragment,
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        fragment.binding.run {
            colorList.findViewHolderForAdapterPosition(p1)?.itemView?.run {
                // For example, a 1000 px list with a 100 px item and density 2 gives a gap of 450,
                // a margin of 20 and an offset of 430.
                val bigGap = (colorList.width / 2) - (width / 2)
                val horizontalMargin = (10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                val realGap = bigGap - horizontalMargin
                (colorList.layoutManager as? LinearLayoutManager)?.let {
                    it.scrollToPositionWithOffset(p1, realGap)
                }

            } ?: kotlin.run { (colorList.layoutManager as? LinearLayoutManager)?.scrollToPosition(p1) }
        }
    }
}
