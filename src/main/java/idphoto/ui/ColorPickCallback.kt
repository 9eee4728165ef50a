/*
 * Casts the two arguments to a View and an IDPhotoBgColor, passes the colour's start, end and
 * radial flag to the presenter when one is set, and scrolls only when a tapped view is given.
 */
package idphoto.ui

import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A colour picked on the colour page: the menu's presenter gets it, and the tapped colour scrolls
 * to the middle of the list.
 */
class ColorPickCallback(val fragment: ColorFragment) : Function2<Any?, Any?, Any> {
    override fun invoke(tappedView: Any?, bgColor: Any?): Any {
        val view: View? = tappedView as View?
        val option: app.cutout4.IDPhotoBgColor = bgColor as app.cutout4.IDPhotoBgColor
        fragment.presenter?.onColorSelected(option.startColor, option.endColor, option.isRadialGradient)
        view?.let {
            val position = fragment.binding.colorRecycler.getChildLayoutPosition(view)
            val parentCenterX = fragment.binding.colorRecycler.getWidth() / 2
            val itemWidth = view.getWidth()
            // This centres the item minus 10 dp, rounded to pixels. For example, a 1000 px list, a
            // 200 px item and density 2 give 500 - 100 - 20 = 380 px, and the item is placed that
            // far from the list's start.
            val offset = parentCenterX - itemWidth / 2 - (10 * Resources.getSystem().getDisplayMetrics().density + 0.5f).toInt()
            val layoutManager = fragment.binding.colorRecycler.getLayoutManager() as? LinearLayoutManager
            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(position, offset)
            }
        }
        return Unit
    }
}
