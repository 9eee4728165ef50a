/*
 * Draws a round count badge whose size comes from text metrics. When count is above zero, it fills
 * a circle with bgColor and centers the count in bold text. Otherwise it fills a circle with
 * solidColor and outlines it with borderColor. onMeasure requests a square that fits one digit
 * plus padding and border, measureDimension fits that to the parent's spec, and onDraw takes the
 * radius from the shorter final side.
 */
package com.pelnemex.baselib.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import kotlin.math.max
import kotlin.math.min
import unnamed.ResIds

/**
 * @desp 数量选择器
 */
class CheckCountView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attributeSet, defStyleAttr) {

    /**
     * Shared by both branches of onDraw. Style and color are set again before each circle, so no
     * draw relies on what the previous one left behind.
     */
    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
        }
    }

    /**
     * Built on first use in onMeasure or onDraw, after init has read the attributes. It copies
     * textColor and textSize at that moment, so later assignments to those properties do not reach
     * this paint.
     */
    private val textPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
            color = textColor
            textSize = this@CheckCountView.textSize
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
    }

    private val textBounds = Rect()

    // 数字水平间距
    var horizontalPadding: Float

    // 数字内容的值
    private var count: Int

    // 数字垂直间距
    var verticalPadding: Float

    // 边框颜色
    var borderColor: Int

    // 填充颜色
    var solidColor: Int

    // 背景颜色
    var bgColor: Int

    // 边框宽度
    var borderWidth: Float

    // 文字大小
    var textSize: Float

    // 文字颜色
    var textColor: Int

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, ResIds.CheckCountView)
        // Each default is a dp amount scaled by the system display density, plus 0.5. getDimension
        // yields a float, so the 0.5 stays in the value.
        horizontalPadding = typedArray.getDimension(ResIds.CheckCountView_cc_horizontal_padding, Resources.getSystem().displayMetrics.density * 4 + 0.5f)
        verticalPadding = typedArray.getDimension(ResIds.CheckCountView_cc_vertical_padding, Resources.getSystem().displayMetrics.density * 5 + 0.5f)
        borderColor = typedArray.getColor(ResIds.CheckCountView_cc_border_color, 0xFFFFFFFF.toInt())
        solidColor = typedArray.getColor(ResIds.CheckCountView_cc_solid_color, Color.parseColor("#33000000"))
        bgColor = typedArray.getColor(ResIds.CheckCountView_cc_bg_color, Color.parseColor("#0074FF"))
        borderWidth = typedArray.getDimension(ResIds.CheckCountView_cc_border_width, Resources.getSystem().displayMetrics.density * 1 + 0.5f)
        textSize = typedArray.getDimension(ResIds.CheckCountView_cc_textSize, Resources.getSystem().displayMetrics.density * 12 + 0.5f)
        textColor = typedArray.getColor(ResIds.CheckCountView_cc_text_color, 0xFFFFFFFF.toInt())
        count = typedArray.getInt(ResIds.CheckCountView_cc_number, 0)
        typedArray.recycle()
    }

    fun setCountNum(num: Int) {
        count = num
        invalidate()
    }

    /**
     * EXACTLY uses the parent's size, AT_MOST caps refSize at it, and any other mode returns
     * refSize. Example: refSize 43 under AT_MOST 30 gives 30, and under UNSPECIFIED gives 43.
     */
    fun measureDimension(extendSize: Int, refSize: Int): Int {
        var viewSize: Int
        val mode = MeasureSpec.getMode(extendSize)
        val size = MeasureSpec.getSize(extendSize)
        viewSize = refSize
        when (mode) {
            MeasureSpec.EXACTLY -> {
                viewSize = size
            }
            MeasureSpec.AT_MOST -> {
                viewSize = min(size, refSize)
            }
        }
        return viewSize
    }

    override fun onDraw(canvas: Canvas) {
        // The radius comes from the shorter side, inset by borderWidth.
        val measuredWidth = min(width, height)
        if (count > 0) {
            paint.apply {
                style = Paint.Style.FILL
                color = bgColor
            }
            // Example: a 43 by 50 view with a 3px border gets radius 21.5 - 3 = 18.5, centered at
            // (21.5, 25).
            canvas.drawCircle(width * 0.5f, height * 0.5f, measuredWidth * 0.5f - borderWidth, paint)
            val textWidth = textPaint.measureText(count.toString())
            // ascent is negative, so subtracting half of descent + ascent from the middle puts the
            // glyphs' vertical center on the view's center.
            canvas.drawText(count.toString(), (width - textWidth) * 0.5f, height * 0.5f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
        } else {
            paint.apply {
                style = Paint.Style.FILL
                color = solidColor
            }
            canvas.drawCircle(width * 0.5f, height * 0.5f, measuredWidth * 0.5f - borderWidth, paint)

            paint.apply {
                style = Paint.Style.STROKE
                color = borderColor
                strokeWidth = borderWidth
            }
            // The stroke straddles the same radius as the fill, reaching borderWidth/2 outward, so
            // the borderWidth inset keeps it inside the view.
            canvas.drawCircle(width * 0.5f, height * 0.5f, measuredWidth * 0.5f - borderWidth, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measures a single "1", so the requested size does not grow with the number of digits in
        // count.
        textPaint.getTextBounds("1", 0, "1".length, textBounds)
        // 计算控件需要的内容尺寸
        val wantedWidth = (borderWidth + horizontalPadding) * 2 + textBounds.width()
        val wantedHeight = (borderWidth + verticalPadding) * 2 + textBounds.height()
        // 测量控件宽高
        val measureSize = max(wantedWidth, wantedHeight).toInt()
        setMeasuredDimension(measureDimension(widthMeasureSpec, measureSize), measureDimension(heightMeasureSpec, measureSize))
    }
}
