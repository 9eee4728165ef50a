/*
 * Paints a white shape with rounded top corners and a soft shadow behind the layout's children,
 * then clips the canvas to that shape. onSizeChanged rebuilds the outline path whenever the size
 * changes, and onDraw fills it with the shadow paint before clipping, so later drawing on the same
 * canvas is confined to it.
 */
package com.melvovan.drararix.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.melvovan.drararix.R

/**
 * 顶部两个圆角视图
 */
class ClipTopLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    init {
        // Layouts skip onDraw by default; without this the shadow fill and clip would never run.
        setWillNotDraw(false)
    }

    /**
     * 22dp converted to pixels, with +0.5 for rounding. Example: at density 3 this is 66.5px.
     */
    private val cornerRadius =
        Resources.getSystem().displayMetrics.density * 22 + 0.5f

    private val clipPath = Path()

    /**
     * White fill with a 10dp blur shadow and no offset, so the shadow spreads evenly on all sides
     * of the path.
     */
    private val shadowPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
            color = Color.WHITE
            setShadowLayer(
                Resources.getSystem().displayMetrics.density * 10 + 0.5f,
                0f,
                0f,
                ContextCompat.getColor(context, R.color.color0F8C8B99)
            )
        }
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.drawPath(clipPath, shadowPaint)
        canvas?.clipPath(clipPath)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clipPath.reset()
        // The outline runs from bottom-left up the left edge and across the top, then down the
        // right edge. Each top corner is a quadratic curve whose control point is the corner
        // itself, and the bottom edge stays square.
        clipPath.moveTo(0f, h.toFloat())
        clipPath.lineTo(0f, cornerRadius)
        clipPath.quadTo(0f, 0f, cornerRadius, 0f)
        clipPath.lineTo(w.toFloat() - cornerRadius, 0f)
        clipPath.quadTo(w.toFloat(), 0f, w.toFloat(), cornerRadius)
        clipPath.lineTo(w.toFloat(), h.toFloat())
        clipPath.close()
    }
}
