/*
 * Draws a rounded rectangle behind a LinearLayoutCompat, filled with one color and outlined with a
 * dashed stroke, with sizes and colors read from XML attributes. onSizeChanged rebuilds the path
 * for each new size. onDraw paints the path twice with one shared paint, first filled and then as
 * a dashed stroke. After the attributes are read, the corner radius is also passed to
 * setRippleForeground.
 */
package com.melvovan.drararix.lib.base.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import app.providers.setRippleForeground
import com.melvovan.drararix.lib.base.R

class DashBorderLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_FLAG = 0
    }

    // An anti-aliased paint, and dashes of dashWidth with gaps of dashSolidWidth.
    private val paintLazy = lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val paint: Paint
        get() = paintLazy.value as Paint
    /**
     * Evaluated on first draw, after init has set dashWidth and dashSolidWidth.
     */
    private val dashPathEffectLazy = lazy { DashPathEffect(floatArrayOf(dashWidth, dashSolidWidth), 0f) }
    private val dashPathEffect: DashPathEffect
        get() = dashPathEffectLazy.value as DashPathEffect
    private val dashPath = Path()

    private val dashColor: Int
    private val dashWidth: Float
    private val dashSolidWidth: Float
    private val radius: Float
    private val backgroundColor: Int
    private val dashBorderWidth: Float

    init {
        context.obtainStyledAttributes(attrs, R.styleable.DashBorderLinearLayout).run {
            // Defaults use the system display density, not the density from this view's context
            // resources.
            val density = Resources.getSystem().displayMetrics.density
            dashColor = getColor(
                R.styleable.DashBorderLinearLayout_dbllDashColor, ContextCompat.getColor(
                    context,
                    R.color.colorDFDFE0
                )
            )
            dashWidth = getDimension(
                R.styleable.DashBorderLinearLayout_dbllDashWidth,
                2 * density + 0.5f
            )
            dashSolidWidth = getDimension(
                R.styleable.DashBorderLinearLayout_dbllDashSolidWidth,
                2 * density + 0.5f
            )
            radius = getDimension(
                R.styleable.DashBorderLinearLayout_dbllRadius,
                8 * density + 0.5f
            )
            backgroundColor = getColor(
                R.styleable.DashBorderLinearLayout_dbllBgColor, ContextCompat.getColor(
                    context,
                    R.color.color7FEEEEF0
                )
            )
            dashBorderWidth = getDimension(
                R.styleable.DashBorderLinearLayout_dbllDashBorderWidth,
                1 * density + 0.5f
            )
            recycle()
        }

        setRippleForeground(radius)
    }


    override fun onDraw(canvas: Canvas) {
        // super.onDraw runs first, so the fill and the dashes are drawn on top of whatever it
        // draws.
        super.onDraw(canvas)
        paint.style = Paint.Style.FILL
        paint.color = backgroundColor
        // The dash effect from the previous stroke pass stays on the shared paint, so it is
        // cleared before the fill.
        paint.pathEffect = null
        canvas.drawPath(dashPath, paint)
        paint.style = Paint.Style.STROKE
        paint.color = dashColor
        paint.strokeWidth = dashBorderWidth
        paint.pathEffect = dashPathEffect
        canvas.drawPath(dashPath, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        dashPath.reset()
        // The rectangle is inset by half the stroke width so the stroke stays inside the view.
        // With a 2.5 px border and w 200, the rectangle runs from 1.25 to 198.75.
        dashPath.addRoundRect(
            dashBorderWidth / 2,
            dashBorderWidth / 2,
            w - dashBorderWidth / 2,
            h - dashBorderWidth / 2,
            radius,
            radius,
            Path.Direction.CW
        )
    }
}
