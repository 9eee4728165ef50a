/*
 * Handles a tap on a color: reports its start color, end color and radial flag to the fragment's
 * colorListener, then scrolls the tapped item toward the middle of the list.
 */
package app.cutout.idphoto

import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.cutout.model.IDPhotoBgColor

class ColorScrollAction(private val fragment: ColorFragment) : (View?, IDPhotoBgColor) -> Unit {

    override fun invoke(view: View?, color: IDPhotoBgColor) {
            fragment.colorListener?.onColorChanged(color.startColor, color.endColor, color.isRadialGradient)

            // With a null view, only the listener is told and nothing scrolls.
            view?.let {
                val position = fragment.binding.colorRecycler.getChildLayoutPosition(it)
                val screenWidth = fragment.binding.colorRecycler.width
                val displayMetrics = Resources.getSystem().displayMetrics
                // Example: a list 1080px wide, an item 120px wide and density 3 give 540 - 60 - 30
                // = 450px from the left edge.
                val offset = screenWidth / 2 - it.width / 2 - (10f * displayMetrics.density + 0.5f).toInt()
                val layoutManager = fragment.binding.colorRecycler.layoutManager
                // Scrolls only when the list uses a LinearLayoutManager.
                if (layoutManager is LinearLayoutManager) {
                    layoutManager.scrollToPositionWithOffset(position, offset)
                }
            }
    }
}
