/*
 * Draws a white rounded shape with a soft shadow behind a LinearLayoutCompat and clips the
 * layout's content to that shape. Corner radii, shadow radius and shadow color are read from XML
 * attributes once in init and do not change afterwards. onSizeChanged rebuilds the path for the
 * new size, and onDraw fills it with the shadow paint and then clips to it.
 */
package com.melvovan.drararix.lib.common.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import com.melvovan.drararix.lib.common.R

class ShadowLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val shadowPath = Path()
    /**
     * The paint is lazy so that shadowRadius and shadowColor, which init assigns later, are read
     * only at the first onDraw, when they already hold their final values.
     */
    private val shadowPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.WHITE
            setShadowLayer(shadowRadius, 0f, 0f, shadowColor)
        }
    }
    private val shadowColor: Int
    private val shadowRadius: Float
    private val topLeftRadius: Float
    private val topRightRadius: Float
    private val bottomLeftRadius: Float
    private val bottomRightRadius: Float

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ShadowLinearLayout)
        shadowColor = ta.getColor(
            R.styleable.ShadowLinearLayout_slShadowColor,
            Color.parseColor("#7F8C8B99")
        )
        // Each default converts dp to pixels with the display density plus 0.5. At density 2 this
        // gives 15 * 2 + 0.5 = 30.5 px.
        shadowRadius = ta.getDimension(
            R.styleable.ShadowLinearLayout_slShadowRadius,
            (15 * Resources.getSystem().displayMetrics.density + 0.5f)
        )
        topLeftRadius = ta.getDimension(
            R.styleable.ShadowLinearLayout_slTopLeftRadius,
            (10 * Resources.getSystem().displayMetrics.density + 0.5f)
        )
        topRightRadius = ta.getDimension(
            R.styleable.ShadowLinearLayout_slTopRightRadius,
            (10 * Resources.getSystem().displayMetrics.density + 0.5f)
        )
        bottomLeftRadius = ta.getDimension(
            R.styleable.ShadowLinearLayout_slBottomLeftRadius,
            (10 * Resources.getSystem().displayMetrics.density + 0.5f)
        )
        bottomRightRadius = ta.getDimension(
            R.styleable.ShadowLinearLayout_slBottomRightRadius,
            (10 * Resources.getSystem().displayMetrics.density + 0.5f)
        )
        ta.recycle()

        // ViewGroups skip onDraw by default, so without this call the shadow would never be drawn.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawPath(shadowPath, shadowPaint)
        // The clip stays on the canvas, so children drawn after onDraw stay inside the rounded
        // shape.
        canvas.clipPath(shadowPath)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        shadowPath.reset()
        // Each corner is a quadratic curve whose control point is the corner itself. With w = 200
        // and topRightRadius = 20, the top edge ends at x = 180 and then curves to (200, 20).
        shadowPath.moveTo(0f, topLeftRadius)
        shadowPath.quadTo(0f, 0f, topLeftRadius, 0f)
        shadowPath.lineTo(w - topRightRadius, 0f)
        shadowPath.quadTo(w.toFloat(), 0f, w.toFloat(), topRightRadius)
        shadowPath.lineTo(w.toFloat(), h - bottomRightRadius)
        shadowPath.quadTo(w.toFloat(), h.toFloat(), w - bottomRightRadius, h.toFloat())
        shadowPath.lineTo(bottomLeftRadius, h.toFloat())
        shadowPath.quadTo(0f, h.toFloat(), 0f, h - bottomLeftRadius)
        shadowPath.close()
    }
}
