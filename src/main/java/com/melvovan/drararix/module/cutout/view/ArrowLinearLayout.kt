/*
 * Paints the layout's own background as a filled rounded rectangle with a small rounded arrow
 * rising from its top edge. The init block reads color and sizes from XML and pushes the top
 * padding down by the arrow height so children sit inside the body. The outline lives in
 * arrowPath, which buildArrowPath recomputes from the current width and height. onSizeChanged
 * calls it on every resize, and each geometry setter calls it again before invalidating, so onDraw
 * only fills the stored path.
 */
package com.melvovan.drararix.module.cutout.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.LinearLayout
import com.melvovan.drararix.module.cutout.R

class ArrowLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Size defaults below are N dp in pixels plus 0.5; arrowOffset and arrowTipRadius have no XML
     * attribute and change only through their setters.
     */
    private var bgColor: Int = Color.parseColor("#80EEEEFF")
    private var bgRadius: Float = 0.5f + 12 * Resources.getSystem().displayMetrics.density
    private var arrowWidth: Float = 0.5f + 16 * Resources.getSystem().displayMetrics.density
    private var arrowHeight: Float = 0.5f + 8 * Resources.getSystem().displayMetrics.density
    /**
     * 0 places the arrow near the left edge, 2 near the right edge, and any other value centers
     * it.
     */
    private var arrowPosition: Int = 1
    private var arrowMargin: Float = 0.5f + 24 * Resources.getSystem().displayMetrics.density
    private var arrowOffset: Float = 0.5f + 3 * Resources.getSystem().displayMetrics.density
    private var arrowTipRadius: Float = 0.5f + 2 * Resources.getSystem().displayMetrics.density

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        isDither = true
    }
    private val arrowPath = Path()

    init {
        // ViewGroups skip onDraw by default; without this the arrow background would never be
        // painted.
        setWillNotDraw(false)

        context.obtainStyledAttributes(attrs, R.styleable.ArrowLinearLayout).run {
            bgColor = getColor(R.styleable.ArrowLinearLayout_all_bgColor, bgColor)
            bgRadius =
                getDimension(R.styleable.ArrowLinearLayout_all_bgRadius, bgRadius)
            arrowWidth =
                getDimension(R.styleable.ArrowLinearLayout_all_arrowWidth, arrowWidth)
            arrowHeight =
                getDimension(R.styleable.ArrowLinearLayout_all_arrowHeight, arrowHeight)
            arrowPosition =
                getInt(R.styleable.ArrowLinearLayout_all_arrowPosition, arrowPosition)
            arrowMargin =
                getDimension(R.styleable.ArrowLinearLayout_all_arrowMargin, arrowMargin)

            recycle()
        }

        paint.color = bgColor
        // Keeps the existing padding and adds the arrow strip on top, so content starts below the
        // arrow base at y = arrowHeight.
        setPadding(
            paddingLeft,
            paddingTop + arrowHeight.toInt(),
            paddingRight,
            paddingBottom
        )
    }

    // Builds a rounded rectangle below arrowHeight with an arrow on its top edge
    fun buildArrowPath() {
        arrowPath.reset()
        val right = width.toFloat()
        val bottom = height.toFloat()
        // Example with width 300, arrowMargin 50 and arrowWidth 40: position 0 gives a base center
        // of 70, position 2 gives 230, and anything else gives 150.
        val positionX = when (arrowPosition) {
            0 -> arrowMargin + arrowWidth / 2
            2 -> right - arrowMargin - arrowWidth / 2
            else -> right / 2
        }
        // Starts just after the top-left corner and runs clockwise; each quadTo that uses a corner
        // as its control point rounds that corner with radius bgRadius.
        arrowPath.moveTo(bgRadius, arrowHeight)
        arrowPath.lineTo(positionX - arrowWidth / 2, arrowHeight)

        // The tip moves right of the base center by arrowOffset while the base stays put, so the
        // arrow leans.
        val tipX = positionX + arrowOffset

        // The edges stop short of y 0 and a curve with control point (tipX, 0) joins them,
        // rounding the tip; its ends sit 0.5 tip radius left and 0.8 tip radius right of tipX.
        arrowPath.lineTo(
            tipX - arrowTipRadius * 0.5f,
            0.8f * arrowTipRadius
        )
        arrowPath.quadTo(tipX, 0f, tipX + 0.8f * arrowTipRadius, 0.8f * arrowTipRadius)
        arrowPath.lineTo(positionX + arrowWidth / 2, arrowHeight)
        arrowPath.lineTo(right - bgRadius, arrowHeight)
        arrowPath.quadTo(right, arrowHeight, right, arrowHeight + bgRadius)
        arrowPath.lineTo(right, bottom - bgRadius)
        arrowPath.quadTo(right, bottom, right - bgRadius, bottom)

        arrowPath.lineTo(bgRadius, bottom)
        arrowPath.quadTo(0f, bottom, 0f, bottom - bgRadius)
        arrowPath.lineTo(0f, arrowHeight + bgRadius)
        arrowPath.quadTo(0f, arrowHeight, bgRadius, arrowHeight)
        arrowPath.close()
    }

    override fun onDraw(canvas: Canvas) {
        // Filling before super keeps the shape beneath the children, which the layout draws after
        // onDraw.
        canvas.drawPath(arrowPath, paint)
        super.onDraw(canvas)
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        buildArrowPath()
    }

    fun setArrowMargin(arrowMargin: Float) {
        // An equal value returns early, so no rebuild or redraw happens.
        if (this.arrowMargin == arrowMargin) {
            return
        }

        this.arrowMargin = arrowMargin

        buildArrowPath()

        invalidate()
    }

    fun setArrowOffset(arrowOffset: Float) {
        if (this.arrowOffset == arrowOffset) {
            return
        }

        this.arrowOffset = arrowOffset

        buildArrowPath()

        invalidate()
    }

    fun setArrowPosition(arrowPosition: Int) {
        if (this.arrowPosition == arrowPosition) {
            return
        }

        this.arrowPosition = arrowPosition

        buildArrowPath()

        invalidate()
    }

    fun setArrowTipRadius(arrowTipRadius: Float) {
        if (this.arrowTipRadius == arrowTipRadius) {
            return
        }

        this.arrowTipRadius = arrowTipRadius

        buildArrowPath()

        invalidate()
    }

    /**
     * Color does not change geometry, so the path is not rebuilt here; updating the paint and
     * redrawing is enough.
     */
    fun setBgColor(bgColor: Int) {
        if (this.bgColor != bgColor) {
            this.bgColor = bgColor
            paint.color = bgColor
            invalidate()
        }
    }
}
