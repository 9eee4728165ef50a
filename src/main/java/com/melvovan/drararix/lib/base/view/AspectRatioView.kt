/*
 * Draws a rounded-rectangle outline with a chosen aspect ratio, sized to fit and centred inside
 * the view's bounds, without changing how the view is measured. The ratio, colour, stroke width
 * and corner radius are properties whose setters redraw only when the value actually changes. Init
 * sets them from XML attributes, and onDraw turns the ratio string into a number, fits the box,
 * and insets it by half the stroke width.
 */
package com.melvovan.drararix.lib.base.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.melvovan.drararix.lib.base.R

class AspectRatioView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

    /**
     * Only the nine strings listed in onDraw are recognised; any other string is drawn as 1:1.
     */
    @get:AspectRatio
    var aspectRatio: String = "1:1"
        set(ratio) {
            if (field != ratio) {
                field = ratio
                invalidate()
            }
        }

    /**
     * The initial 0 is replaced in init by the attribute value or the colorPrimary resource.
     */
    @ColorInt
    var borderColor: Int = DEFAULT_FLAG
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    var borderWidth = DEFAULT_FLAG.toFloat()
        set(value) {
            if (field == value) return
            field = value
            invalidate()
        }

    var cornerRadius = DEFAULT_FLAG.toFloat()
        set(value) {
            if (field == value) return
            field = value
            invalidate()
        }

    private val paint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    }

    private val borderRect = RectF()

    init {
        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.AspectRatioView
        )

        val density = Resources.getSystem().displayMetrics.density
        // These assignments go through the custom setters, so each one that changes a value calls
        // invalidate during construction.
        aspectRatio = typedArray.getString(
            R.styleable.AspectRatioView_arv_aspectRatio
        ) ?: "1:1"
        borderColor = typedArray.getColor(
            R.styleable.AspectRatioView_arv_borderColor,
            ContextCompat.getColor(context, R.color.colorPrimary)
        )
        borderWidth = typedArray.getDimension(
            R.styleable.AspectRatioView_arv_borderWidth,
            2 * density + 0.5f
        )
        cornerRadius = typedArray.getDimension(
            R.styleable.AspectRatioView_arv_cornerRadius,
            8 * density + 0.5f
        )
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A zero or negative width draws no outline at all.
        if (borderWidth <= 0f) return

        paint.color = borderColor
        paint.strokeWidth = borderWidth

        // The string is matched by exact text as width over height, so "16:9" gives about 1.78.
        val aspectRatioFloat = when (aspectRatio) {
            "1:1" -> 1f
            "2:3" -> 2f / 3f
            "3:2" -> 3f / 2f
            "3:4" -> 3f / 4f
            "4:3" -> 4f / 3f
            "9:16" -> 9f / 16f
            "16:9" -> 16f / 9f
            "9:21" -> 9f / 21f
            "21:9" -> 21f / 9f
            else -> 1f
        }

        var finalWidth: Float
        var finalHeight: Float
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        val viewRatio = viewWidth / viewHeight

        // If the view is wider than the target ratio, the height limits the box; otherwise the
        // width does. For example, a 400x200 view at 1:1 has a ratio of 2 > 1, so the box is
        // 200x200 with dx 100 and dy 0. A 200x400 view at 16:9 has a ratio of 0.5, so the box is
        // 200x112.5 with dy 143.75.
        if (viewRatio > aspectRatioFloat) {
            finalHeight = viewHeight
            finalWidth = finalHeight * aspectRatioFloat
        } else {
            finalWidth = viewWidth
            finalHeight = finalWidth / aspectRatioFloat
        }

        val dx = (viewWidth - finalWidth) / 2f
        val dy = (viewHeight - finalHeight) / 2f
        val right = dx + finalWidth
        val bottom = dy + finalHeight
        // The inset keeps the centred stroke inside the box. With a width of 4, the 400x200
        // example becomes the rectangle (102, 2, 298, 198).
        val inset = borderWidth / 2f
        borderRect.set(dx + inset, dy + inset, right - inset, bottom - inset)
        canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
