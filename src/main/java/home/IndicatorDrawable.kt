/*
 * Narrows the wrapped tab indicator to a fixed width centred in the bounds it receives, and keeps
 * the given top and bottom.
 */
package home

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.appcompat.graphics.drawable.DrawableWrapperCompat

class IndicatorDrawable(drawable: Drawable) : DrawableWrapperCompat(drawable) {
    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        // The half-width is 4dp rounded to pixels with the system density: at density 3,
        // 4*3+0.5=12.5 truncates to 12, so bounds 0..200 become 88..112.
        var newLeft = (left + right) / 2 - (4f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        var newRight = (4f * Resources.getSystem().displayMetrics.density + 0.5f).toInt() + (left + right) / 2
        super.setBounds(newLeft, top, newRight, bottom)
    }
}
