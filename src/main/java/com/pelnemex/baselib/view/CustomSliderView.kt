/*
 * Draws a horizontal slider for a value between minValue and maxValue. It has a track, a
 * highlighted segment from the view's horizontal center to the thumb, a ringed center dot, a
 * shadowed thumb, and a rounded label above the thumb showing the value. setProgress and
 * onSizeChanged map progress to thumbX. Touch events go through moveThumb, which clamps the
 * position, maps it back to a rounded progress and reports it to listener. The second init block
 * depends on textSize and the range read in the first, and one shared paint is reconfigured before
 * every drawing step.
 */
package com.pelnemex.baselib.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import unnamed.DimensionUtils
import unnamed.ProgressListener
import unnamed.ResIds

/**
 * @desp 滑动条属性控件
 */
class CustomSliderView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attributeSet, defStyleAttr) {

    // 滑动条宽度
    private var sliderSize: Float

    // 滑动条颜色
    private var sliderColor: Int

    // 滑动条指示器尺寸
    var indicatorSize: Float

    // 滑动条指示器颜色
    private var indicatorColor: Int

    // 滑动条指示器投影大小
    private var elevation: Float

    // 滑动条指示器投影颜色
    private var elevationColor: Int

    // 滑动条条已滑动的轨道颜色
    private var progressColor: Int

    // 起点圆点半径
    private var strokeRadius: Float

    // 起点圆点颜色
    private var strokeColor: Int

    // 起点圆点外圈宽度
    private var strokeBorderWidth: Float

    // 起点圆点外圈颜色
    private var strokeBorderColor: Int

    // 文字内容边框宽度
    private var textBorderWidth: Float

    // 文字内容边框颜色
    private var textBorderColor: Int

    // 文字内容颜色
    private var textColor: Int

    // 文字内容尺寸
    private var textSize: Float

    // 文字内容和滑动条间距
    private var textMargin: Float

    // 当前的进度
    private var progress = 0

    /**
     * Notified only from moveThumb, so setProgress changes the value without calling it.
     */
    var listener: ProgressListener? = null

    // 滑动条最小值
    private var minValue: Int

    // 滑动条最大值
    var maxValue = 100

    // 文字内容上下间距
    private var textVerticalPadding: Float

    // 文字内容左右间距
    private var textHorizontalPadding: Float

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, ResIds.CustomSliderView)
        indicatorSize = typedArray.getDimension(ResIds.CustomSliderView_sliderIndicatorSize, Resources.getSystem().displayMetrics.density * 26 + 0.5f)
        elevation = typedArray.getDimension(ResIds.CustomSliderView_sliderElevation, Resources.getSystem().displayMetrics.density * 8 + 0.5f)
        elevationColor = typedArray.getColor(ResIds.CustomSliderView_sliderElevationColor, Color.parseColor("#668C8B99"))
        indicatorColor = typedArray.getColor(ResIds.CustomSliderView_sliderIndicatorColor, 0xFFFFFFFF.toInt())
        sliderColor = typedArray.getColor(ResIds.CustomSliderView_sliderColor, Color.parseColor("#EEEEF0"))
        progressColor = typedArray.getColor(ResIds.CustomSliderView_sliderProgressColor, Color.parseColor("#0074FF"))
        sliderSize = typedArray.getDimension(ResIds.CustomSliderView_sliderSize, Resources.getSystem().displayMetrics.density * 4 + 0.5f)
        strokeRadius = typedArray.getDimension(ResIds.CustomSliderView_sliderStrokeRadius, Resources.getSystem().displayMetrics.density * 2 + 0.5f)
        strokeColor = typedArray.getColor(ResIds.CustomSliderView_sliderStrokeColor, 0xFFFFFFFF.toInt())
        strokeBorderWidth = typedArray.getDimension(ResIds.CustomSliderView_sliderStrokeBorderWidth, Resources.getSystem().displayMetrics.density * 2 + 0.5f)
        strokeBorderColor = typedArray.getColor(ResIds.CustomSliderView_sliderStrokeBorderColor, Color.parseColor("#0074FF"))
        textBorderWidth = typedArray.getDimension(ResIds.CustomSliderView_sliderTextBorderWidth, Resources.getSystem().displayMetrics.density * 1 + 0.5f)
        textBorderColor = typedArray.getColor(ResIds.CustomSliderView_sliderTextBorderColor, Color.parseColor("#EEEEF0"))
        textColor = typedArray.getColor(ResIds.CustomSliderView_sliderTextColor, Color.parseColor("#8C8B99"))
        textSize = typedArray.getDimension(ResIds.CustomSliderView_sliderTextSize, Resources.getSystem().displayMetrics.density * 13 + 0.5f)
        textMargin = typedArray.getDimension(ResIds.CustomSliderView_sliderTextMargin, Resources.getSystem().displayMetrics.density * 12 + 0.5f)
        // With this default symmetric range, the view's horizontal center, where the highlighted
        // segment starts, corresponds to 0.
        minValue = typedArray.getInt(ResIds.CustomSliderView_sliderMinValue, -100)
        maxValue = typedArray.getInt(ResIds.CustomSliderView_sliderMaxValue, 100)
        textVerticalPadding = typedArray.getDimension(ResIds.CustomSliderView_textVerticalPadding, Resources.getSystem().displayMetrics.density * 5 + 0.5f)
        textHorizontalPadding = typedArray.getDimension(ResIds.CustomSliderView_textHorizontalPadding, Resources.getSystem().displayMetrics.density * 10 + 0.5f)
        typedArray.recycle()
    }

    /**
     * First accessed in the second init block, after textSize is set. It draws the label border,
     * text, track, segment and center dot, so each step in onDraw resets the style, color and
     * width it needs.
     */
    private val sliderPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            textSize = this@CustomSliderView.textSize
        }
    }

    /**
     * Uses the default fill style for the thumb. Its shadow radius is a fixed 8dp of system
     * density, while the elevation attribute only enlarges the space reserved around the thumb.
     */
    private val shadowPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
            color = indicatorColor
            // shadowLayerRadius=0时，不会呈现阴影效果
            setShadowLayer(Resources.getSystem().displayMetrics.density * 8 + 0.5f, 0f, 0f, elevationColor)
        }
    }

    var thumbX = 0f

    // 文字范围
    private val textBounds = Rect()

    private val trackRect = RectF()

    private val maxTextWidth: Float
    private val textHeight: Float

    /**
     * The label box is sized here once, for the wider of the minValue and maxValue strings, so its
     * width stays put as the value changes. Example: "-100" wins over "100". textHeight comes from
     * the maxValue string, the last one measured, and a later change to maxValue does not resize
     * the label.
     */
    init {
        sliderPaint.getTextBounds("$minValue", 0, "$minValue".length, textBounds)
        val minWidth = textBounds.width()
        sliderPaint.getTextBounds("$maxValue", 0, "$maxValue".length, textBounds)
        maxTextWidth = max(minWidth, textBounds.width()).toFloat()
        textHeight = textBounds.height().toFloat()
    }

    /**
     * Maps linearly over the track between two margins of (indicatorSize + elevation) / 2.
     * Example: margin sum 40, width 440, range -100..100, progress 50 gives 20 + 400 * 150/200 =
     * 320. Before layout width is 0, and onSizeChanged redoes this with the real width.
     */
    fun setProgress(progress: Int) {
        if (progress < minValue || progress > maxValue) {
            throw IllegalArgumentException("progress must in sliderMinValue to sliderMaxValue range.")
        }
        this.progress = progress
        thumbX = (indicatorSize +
                elevation) / 2 + (width - (indicatorSize + elevation)) * ((progress - minValue) * 1.0f / (maxValue - minValue))
        invalidate()
    }

    fun setSliderValueChangeListener(valueChangeListener: ProgressListener) {
        listener = valueChangeListener
    }

    fun moveThumb(x: Float, isDown: Boolean) {
        thumbX = x
        val cx = (indicatorSize + elevation) / 2
        if (x < cx) {
            thumbX = cx
        }
        if (thumbX > width - cx) {
            thumbX = width - cx
        }
        // This is the inverse of the setProgress mapping, rounded. Example: thumbX 320, cx 20 and
        // width 440 give 300/400 * 200 = 150, and adding -100 gives 50.
        progress = ((thumbX - cx) / (width - cx * 2) * (maxValue - minValue)).roundToInt() + minValue
        invalidate()
        // Fires on every call, even if progress did not change. isDown is true only when called
        // for ACTION_DOWN.
        listener?.onProgressChanged(progress, isDown)
    }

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
        // 绘制范围框
        val rectWidth = maxTextWidth + 2 * textHorizontalPadding
        val rectHeight = 2 * textVerticalPadding + textHeight
        // textPadding is the label band's height plus textMargin. The track's centerline lies half
        // of indicatorSize + elevation below it, which is where the thumb is drawn.
        val textPadding = 2 * (textBorderWidth + textVerticalPadding) + textHeight + textMargin
        sliderPaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = textBorderWidth
            color = textBorderColor
        }
        trackRect.setEmpty()
        // Centered on thumbX at the top of the view. Each edge is inset by half the border width
        // so the straddling stroke stays within rectWidth by rectHeight.
        trackRect.set(
            thumbX - rectWidth * 0.5f + textBorderWidth * 0.5f,
            textBorderWidth * 0.5f,
            thumbX + rectWidth * 0.5f - textBorderWidth * 0.5f,
            rectHeight - textBorderWidth * 0.5f
        )
        canvas.drawRoundRect(trackRect, rectHeight * 0.5f, rectHeight * 0.5f, sliderPaint)

        // 绘制文字
        sliderPaint.apply {
            color = textColor
            style = Paint.Style.FILL
        }
        val descent = sliderPaint.descent()
        val ascent = sliderPaint.ascent()
        // ascent is negative, so subtracting half of descent + ascent from the box center centers
        // the glyphs vertically.
        val baseline = trackRect.centerY() - (descent + ascent) / 2
        val textLength = "$progress".length
        val textWidth = sliderPaint.measureText("$progress", 0, textLength)
        canvas.drawText("$progress", trackRect.centerX() - textWidth * 0.5f, baseline, sliderPaint)

        // 绘制进度条
        sliderPaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = sliderSize
            color = sliderColor
        }
        // Spans the thumb's travel range, from cx to width - cx. The round cap adds half of
        // sliderSize past each end.
        canvas.drawLine(
            (indicatorSize + elevation) / 2,
            textPadding + (indicatorSize + elevation) / 2,
            width - (indicatorSize + elevation) / 2,
            textPadding + (indicatorSize + elevation) / 2,
            sliderPaint
        )

        // 绘制进度条
        sliderPaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = sliderSize
            color = progressColor
        }
        // Draws the same segment either way, between the horizontal center and the thumb, on
        // whichever side the thumb lies.
        if (thumbX < width * 0.5f) {
            canvas.drawLine(
                thumbX,
                textPadding + (indicatorSize + elevation) / 2,
                width * 0.5f,
                textPadding + (indicatorSize + elevation) / 2,
                sliderPaint
            )
        } else {
            canvas.drawLine(
                width * 0.5f,
                textPadding + (indicatorSize + elevation) / 2,
                thumbX,
                textPadding + (indicatorSize + elevation) / 2,
                sliderPaint
            )
        }

        // 绘制起点原点
        sliderPaint.apply {
            style = Paint.Style.FILL
            color = strokeColor
        }
        canvas.drawCircle(
            width * 0.5f,
            textPadding + (indicatorSize + elevation) / 2,
            strokeRadius,
            sliderPaint
        )

        // 绘制起点圆点外圈
        sliderPaint.apply {
            style = Paint.Style.STROKE
            color = strokeBorderColor
            strokeWidth = strokeBorderWidth
        }
        // Adding half the stroke width puts the ring's inner edge at the filled dot's edge. The
        // thumb is drawn after this, so it covers the track and the dot where they overlap.
        canvas.drawCircle(
            width * 0.5f,
            textPadding + (indicatorSize + elevation) / 2,
            strokeRadius + strokeBorderWidth / 2,
            sliderPaint
        )

        // 绘制拖拽指示器
        canvas.drawCircle(
            thumbX,
            textPadding + (indicatorSize + elevation) / 2,
            indicatorSize / 2,
            shadowPaint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The setMeasuredDimension call below replaces what super sets. Width asks for
        // DimensionUtils.getScreenWidth(), and height asks for the label band, textMargin, the
        // thumb and elevation on both sides.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 计算控件需要的内容尺寸
        val wantedWidth = DimensionUtils.getScreenWidth()
        val wantedHeight = 2 * (textBorderWidth + textVerticalPadding) + textHeight + textMargin + indicatorSize + 2 * elevation
        // 测量控件宽高
        setMeasuredDimension(
            measureDimension(widthMeasureSpec, wantedWidth),
            measureDimension(heightMeasureSpec, wantedHeight.roundToInt())
        )
    }

    /**
     * Recomputes thumbX from the stored progress with the new width, so the thumb keeps its value
     * across first layout and resizes.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        thumbX = (indicatorSize +
                elevation) / 2 + (w - (indicatorSize + elevation)) * ((progress - minValue) * 1.0f / (maxValue - minValue))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Masking strips the pointer index, so a second finger's pointer down or up matches no
        // branch and the event is just consumed.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // Stops ancestors such as scrolling containers from intercepting the drag. The up
                // and cancel branches lift the request again.
                parent.requestDisallowInterceptTouchEvent(true)
                moveThumb(event.x, true)
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
                moveThumb(event.x, false)
            }
            MotionEvent.ACTION_MOVE -> moveThumb(event.x, false)
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
                moveThumb(event.x, false)
            }
        }
        // Consuming every event, ACTION_DOWN included, keeps the rest of the gesture coming to
        // this view.
        return true
    }
}
