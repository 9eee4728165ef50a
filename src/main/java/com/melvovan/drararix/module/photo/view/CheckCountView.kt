/*
 * Draws a round selection badge. When the count is above zero, it draws a circle filled with
 * bgColor, outlined with borderColor, with the count centered in it. Otherwise it draws a circle
 * filled with the translucent solidColor under the same outline. Colours, paddings, border width,
 * text size and the starting count are read once from the CheckCountView attributes in init.
 * textPaint is built lazily from these on first use. setCountNum changes the count and requests a
 * redraw.
 */
package com.melvovan.drararix.module.photo.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorInt

import com.melvovan.drararix.module.photo.R

import kotlin.math.max
import kotlin.math.min

/**
 * 选中数量
 */
class CheckCountView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    companion object {
        private const val DEFAULT_NUM = 0
    }

    private val horizontalPadding: Float
    private val verticalPadding: Float
    @ColorInt
    private val borderColor: Int

    @ColorInt
    private val solidColor: Int

    @ColorInt
    private val bgColor: Int

    private val borderWidth: Float
    private val textSize: Float

    @ColorInt
    private val textColor: Int

    private var number: Int

    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }

    private val textPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = this@CheckCountView.textSize
            color = textColor
        }
    }

    private val textBounds = Rect()

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CheckCountView)
        // Each default is a dp value turned into pixels with the system density, plus 0.5. At
        // density 2, the 4 dp horizontal padding becomes 8.5 px, because getDimension keeps the
        // fraction.
        horizontalPadding = typedArray.getDimension(
            R.styleable.CheckCountView_cc_horizontal_padding, (4 * Resources.getSystem().displayMetrics.density + 0.5f)
        )
        verticalPadding = typedArray.getDimension(
            R.styleable.CheckCountView_cc_vertical_padding, (5 * Resources.getSystem().displayMetrics.density + 0.5f)
        )
        borderColor =
            typedArray.getColor(R.styleable.CheckCountView_cc_border_color, Color.WHITE)

        solidColor = typedArray.getColor(
            R.styleable.CheckCountView_cc_solid_color, Color.parseColor("#33000000")
        )

        bgColor = typedArray.getColor(
            R.styleable.CheckCountView_cc_bg_color, Color.parseColor("#5555FF")
        )

        borderWidth = typedArray.getDimension(
            R.styleable.CheckCountView_cc_border_width, (1 * Resources.getSystem().displayMetrics.density + 0.5f)
        )
        textSize = typedArray.getDimension(
            R.styleable.CheckCountView_cc_textSize, (12 * Resources.getSystem().displayMetrics.density + 0.5f)
        )
        textColor = typedArray.getColor(R.styleable.CheckCountView_cc_text_color, Color.WHITE)
        // This is the starting count. Any value of zero or below draws the empty style.
        number =
            typedArray.getInt(R.styleable.CheckCountView_cc_number, DEFAULT_NUM)
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // This is the shorter side, so half of it is the circle's outer radius before the border
        // inset.
        val radius = min(width, height) * 1f

        // Both branches set style, colour and stroke width on the shared paint every time, because
        // the previous draw left it in stroke mode.
        if (number > 0) {
            //具有选中数量 先绘制内部填充
            paint.style = Paint.Style.FILL //STROKE描边 FILL填充
            paint.color = bgColor
            // The fill and the outline use the same radius: half the shorter side minus
            // borderWidth. For a 42 px square with a 2.5 px border that is 18.5 px, and the
            // stroke, centered on that circle, spans about 17.25 to 19.75 px.
            canvas.drawCircle(
                width * 0.5f, height * 0.5f, radius * 0.5f - borderWidth, paint
            )

            //再绘制外部边框
            paint.style = Paint.Style.STROKE
            paint.color = borderColor
            //边框宽度 多宽
            paint.strokeWidth = borderWidth
            canvas.drawCircle(
                width * 0.5f, height * 0.5f, radius * 0.5f - borderWidth, paint
            )

            //绘制数量
            val numStr = number.toString()
            val measureText = textPaint.measureText(numStr)
            // The x offset centers the measured text width. The baseline sits below the middle by
            // half of ascent plus descent, so with ascent -20 and descent 5 in a 42 px view it
            // lands at 21 + 7.5 = 28.5.
            canvas.drawText(
                numStr, (width - measureText) * 0.5f, height * 0.5f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint
            )
        } else {
            //内部实心
            paint.style = Paint.Style.FILL //STROKE描边 FILL填充
            paint.color = solidColor
            canvas.drawCircle(
                width * 0.5f, height * 0.5f, radius * 0.5f - borderWidth, paint
            )

            //外部边框
            paint.style = Paint.Style.STROKE
            paint.color = borderColor
            paint.strokeWidth = borderWidth
            canvas.drawCircle(
                width * 0.5f, height * 0.5f, radius * 0.5f - borderWidth, paint
            )
        }
    }

    /**
     * 测量
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //先根据字体大小 测出内容 w/h
        textPaint.getTextBounds("1", 0, 1, textBounds)
        // Only "1" is measured, so the minimum size is the same for every count. For example,
        // bounds of 8x16, a 2.5 border and paddings of 8.5 and 10.5 give max(30, 42) = 42.
        val minSize = max(
            textBounds.width() + (borderWidth + horizontalPadding) * 2,
            textBounds.height() + (borderWidth + verticalPadding) * 2
        ).toInt()

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // EXACTLY takes the parent's size, AT_MOST caps the minimum at the parent's limit, and
        // UNSPECIFIED uses the minimum. Height follows the same rule, so the view can end up
        // non-square.
        val measureWidth = when (widthMode) {
            MeasureSpec.EXACTLY -> {
                widthSize
            }
            MeasureSpec.AT_MOST -> {
                min(widthSize, minSize)
            }
            else -> {
                minSize
            }
        }

        val measureHeight = when (heightMode) {
            MeasureSpec.EXACTLY -> {
                heightSize
            }
            MeasureSpec.AT_MOST -> {
                min(heightSize, minSize)
            }
            else -> {
                minSize
            }
        }
        setMeasuredDimension(measureWidth, measureHeight)
    }

    /**
     * Stores the new count and invalidates, so the next onDraw picks the filled or the empty
     * style.
     */
    fun setCountNum(num: Int) {
        number = num
        invalidate()
    }
}
