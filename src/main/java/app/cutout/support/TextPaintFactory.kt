/*
 * Builds a white, filled, antialiased TextPaint sized at system density times 16 plus 0.5, so
 * density 2.75 gives 44.5.
 */
package app.cutout.support

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint

class TextPaintFactory : () -> Any? {
    override fun invoke() = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        isDither = true
        textSize = Resources.getSystem().displayMetrics.density * 16 + 0.5f
        color = Color.WHITE
        style = Paint.Style.FILL
    }
}
