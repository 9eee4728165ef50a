/*
 * Image span that keeps its drawable in a weak reference, fetching it again from the span when the
 * reference has been cleared. getSize copies the paint's font metrics into the line metrics, so
 * the image does not make the line taller, and returns the drawable's bounds.right as the advance
 * width. draw shifts the image vertically from the line bottom using the image height and the font
 * height.
 */
package app.spans

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.FontMetricsInt
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import java.lang.ref.WeakReference

class WeakDrawableSpan(context: Context, resourceId: Int) :
    ImageSpan(context, resourceId) {
    @JvmField
    var drawableRef: WeakReference<Drawable?>? = null
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val image: Drawable = drawableRef?.get()  ?: drawable.also { drawableRef = WeakReference(it) }
        // save and restore keep the translate below from affecting anything drawn on the canvas
        // later.
        canvas.save()
        val imageHeight = image.intrinsicHeight
        val fmString = paint.fontMetricsInt
        val fontMetricsString = paint.fontMetricsInt
        // ascent is negative, so fontHeight is negative; with ascent -40 and descent 10 it is -50.
        val fontHeight = fmString.ascent - fontMetricsString.descent
        // With bottom 100, bounds.bottom 40, imageHeight 40 and fontHeight -50: 100 - 40 + (-10 /
        // 2) = 55.
        val transY: Int = bottom - image.bounds.bottom + ((imageHeight + fontHeight) / 2)
        canvas.translate(x, transY.toFloat())
        image.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: FontMetricsInt?
    ): Int {
        val image: Drawable = drawableRef?.get()  ?: getDrawable().also { drawableRef = WeakReference(it) }

        val rect = image.bounds //然后获取图片宽高
        // fm is null when only the width is wanted, and then no metrics are written.
        fm?.let {
            val fmString = paint.fontMetricsInt
            it.ascent = fmString.ascent
            it.descent = fmString.descent
            it.top = fmString.top
            it.bottom = fmString.bottom
        }
        return rect.right
    }
}
