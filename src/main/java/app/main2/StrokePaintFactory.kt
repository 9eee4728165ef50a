/*
 * Yields Unit when mode is 0, otherwise a new anti-aliased paint whose stroke width is 2dp plus
 * 0.5 pixels.
 */
package app.main2

import android.content.res.Resources
import android.graphics.Paint
import app.bitmap.PaintFactory

class StrokePaintFactory(private val mode: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (mode) {
            0 -> Unit
            else -> PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, true).apply { strokeWidth = 2 * Resources.getSystem().displayMetrics.density + 0.5f }
        }
    }
}
