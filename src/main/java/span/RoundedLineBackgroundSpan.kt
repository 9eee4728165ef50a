/*
 * Paints a rounded, colored box behind each line of text it covers, sized to that line's measured
 * text width. drawBackground borrows the caller's Paint and swaps in the span's color and
 * anti-alias setting. It draws the box, then restores both settings so text drawn afterwards is
 * unaffected.
 */
package span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.style.LineBackgroundSpan
import androidx.annotation.ColorInt
import math.FloatRounder

class RoundedLineBackgroundSpan(private val radius: Float, private val padding: Float, @ColorInt private val color: Int):
    LineBackgroundSpan {
    /**
     * This one Rect is reused for every line and is fully overwritten before each draw.
     */
    private val rect = Rect()

    override fun drawBackground(
        canvas: Canvas,
        paint: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        lineNumber: Int
    ) {
        val oriColor = paint.color
        paint.color = color
        var rectRight: Int = left + FloatRounder.round(paint.measureText(text, start, end))
        if (rectRight > right * 0.8) {
            rectRight = right
        }


        // Top and bottom are inset by padding, truncated to whole pixels, so the box sits inside
        // the line's vertical bounds.
        rect[left, top + padding.toInt(), rectRight] = bottom - padding.toInt()
        val oriAntiAlias = paint.isAntiAlias
        // Anti-aliasing is turned on only when the corners are rounded.
        paint.isAntiAlias = radius > 0f

        canvas.drawRoundRect(RectF(rect), radius, radius, paint)

        paint.color = oriColor
        paint.isAntiAlias = oriAntiAlias
    }
}
