/*
 * Wraps a drawable so it is drawn as a narrow bar centred in whatever bounds it is given, keeping
 * the given top and bottom.
 */
package app.studio

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.appcompat.graphics.drawable.DrawableWrapperCompat

class IndicatorDrawable(drawable: Drawable) :
    DrawableWrapperCompat(drawable) {
    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        val centerX = (left + right) / 2
        // This is a half-width of 4dp rounded to pixels, so the bar is 8dp wide. At density 3.0 it
        // is 12px per side, 24px in total.
        val indicatorWidth =
            (4 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        val newLeft = centerX - indicatorWidth
        val newRight = centerX + indicatorWidth
        super.setBounds(newLeft, top, newRight, bottom)
    }
}
