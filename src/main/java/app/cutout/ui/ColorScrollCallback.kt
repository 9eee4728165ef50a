/*
 * Centres a color item in the grid whenever the adapter asks to scroll to a position.
 */
package app.cutout.ui

import android.content.res.Resources
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Scrolls the color list so the item at the given position is centred, shifted by 10dp.
 */
class ColorScrollCallback(private val fragment: ColorFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        run scrollTo@{
            // With no view holder yet, the item's width is unknown, so the list only scrolls it
            // into view.
            val view = fragment.binding.colorRecycler.findViewHolderForAdapterPosition(position)?.itemView
                ?: run {
                    (fragment.binding.colorRecycler.layoutManager as? LinearLayoutManager)?.scrollToPosition(position)
                    return@scrollTo
                }
            // Example: a 1080px list with a 132px item at density 3 gives 540 − 66 − 30 = 444px.
            val offset = fragment.binding.colorRecycler.width / 2 - view.width / 2 -
                (Resources.getSystem().displayMetrics.density * 10 + 0.5f).toInt()
            (fragment.binding.colorRecycler.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, offset)
        }
    }
}
