/*
 * Wraps a LinearLayoutCompat in a white shape with four separately rounded corners and a shadow
 * around it, then clips the children to that shape. The constructor reads the shadow color, the
 * shadow radius and each corner radius from attributes. onSizeChanged rebuilds the outline path
 * for the new width and height. onDraw fills that path with the shadowed paint and clips the
 * canvas to it.
 */
package com.pelnemex.baselib.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import com.pelnemex.baselib.R

class ShadowLinearLayout: LinearLayoutCompat {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Lazy so that setShadowLayer reads shadowRadius and shadowColor after the constructor has set
     * them. The shadow has zero offset, so it spreads evenly on all sides.
     */
    private val shadowPaintLazy by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.isDither = true
            this.color = Color.WHITE
            this.setShadowLayer(shadowRadius, 0f, 0f, shadowColor)
        }
    }
    private var shadowColor = 0
    private var shadowRadius = 0f
    private var topLeftRadius = 0f
    private var topRightRadius = 0f
    private var bottomLeftRadius = 0f
    private var bottomRightRadius = 0f
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowLinearLayout)
        shadowColor = typedArray.getColor(R.styleable.ShadowLinearLayout_slShadowColor, Color.parseColor("#7F8C8B99"))
        shadowRadius = typedArray.getDimension(R.styleable.ShadowLinearLayout_slShadowRadius, 15 * Resources.getSystem().displayMetrics.density + 0.5f)
        topLeftRadius = typedArray.getDimension(R.styleable.ShadowLinearLayout_slTopLeftRadius, 10 * Resources.getSystem().displayMetrics.density + 0.5f)
        topRightRadius = typedArray.getDimension(R.styleable.ShadowLinearLayout_slTopRightRadius, 10 * Resources.getSystem().displayMetrics.density + 0.5f)
        bottomLeftRadius = typedArray.getDimension(R.styleable.ShadowLinearLayout_slBottomLeftRadius, 10 * Resources.getSystem().displayMetrics.density + 0.5f)
        bottomRightRadius = typedArray.getDimension(R.styleable.ShadowLinearLayout_slBottomRightRadius, 10 * Resources.getSystem().displayMetrics.density + 0.5f)
        typedArray.recycle()
        // Layouts skip onDraw by default, so without this the shape and shadow would never be
        // drawn.
        setWillNotDraw(false)
    }

    private val path = Path()
    override fun onDraw(canvas: Canvas?) {
        canvas?.drawPath(path, shadowPaintLazy)
        // The clip stays on the canvas when the children are drawn after onDraw, so they are cut
        // to the rounded shape.
        canvas?.clipPath(path)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val right = w.toFloat()
        val bottom = h.toFloat()
        path.reset()
        // Each corner is a quadratic curve whose control point is the corner itself. For a 200x100
        // view with 10px radii, the top edge runs from (10,0) to (190,0).
        path.moveTo(0f, topLeftRadius)
        path.quadTo(0f, 0f, topLeftRadius, 0f)
        path.lineTo(right - topRightRadius, 0f)
        path.quadTo(right, 0f, right, topRightRadius)
        path.lineTo(right, bottom - bottomRightRadius)
        path.quadTo(right, bottom, right - bottomRightRadius, bottom)
        path.lineTo(bottomLeftRadius, bottom)
        path.quadTo(0f, bottom, 0f, bottom - bottomLeftRadius)
        path.close()
    }
}
