package idphoto.ui

import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A colour picked on the colour page: the menu's presenter gets it, and the tapped colour scrolls
 * to the middle of the list.
 */
class ColorPickCallback(val fr: ColorFragment) : Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val view: View? = p1 as View?
        val option: app.cutout4.IDPhotoBgColor = p2 as app.cutout4.IDPhotoBgColor
        fr.presenter?.onColorSelected(option.startColor, option.endColor, option.isRadialGradient)
        view?.let {
            val position = fr.binding.colorRecycler.getChildLayoutPosition(view)
            val parentCenterX = fr.binding.colorRecycler.getWidth() / 2
            val itemWidth = view.getWidth()
            // Scrolls the tapped item to the center, less 10 dp rounded to pixels. For
            // example, a 1080 px list, a 200 px item and density 3 give 540 - 100 - 30 =
            // 410.
            val offset = parentCenterX - itemWidth / 2 - (10 * Resources.getSystem().getDisplayMetrics().density + 0.5f).toInt()
            val layoutManager = fr.binding.colorRecycler.getLayoutManager() as? LinearLayoutManager
            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(position, offset)
            }
        }
        return Unit
    }
}
