/*
 * A horizontal slider view that maps an integer progress between minValue and maxValue to a thumb
 * x-position and draws a gray track, a filled segment up to the thumb, and a shadowed circular
 * thumb. While touched, it also draws a rounded bubble with an arrow that shows the value with its
 * suffix. Attributes are read once in init, and measureTextBounds then sizes the wider of the min
 * and max labels. That label size feeds one horizontal padding formula, repeated in setProgress,
 * onSizeChanged, onDraw and updateFromTouch, which keeps the centered bubble clear of the side
 * edges. Touches move thumbX, clamp it, convert it back to progress, redraw, and notify
 * valueChangeListener.
 */
package com.melvovan.drararix.module.cutout.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.core.content.ContextCompat

import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.module.cutout.R

import util.MathUtils

import app.cutout.support.ProgressValueChangeListener
import app.cutout.support.ProgressSliderAnimatorListener
import app.cutout.support.ProgressAnimatorListener

import app.file.ScreenUtils

class ProgressSliderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Default for minValue when the layout gives no progressMinValue attribute.
         */
        const val ZERO_VALUE = 0
    }

    /**
     * This paint is shared by the label text and both track lines, so onDraw resets its style,
     * color and stroke width before each use. It is lazy so that it is first built in
     * measureTextBounds after init has assigned textSize; built any earlier, it would copy a zero
     * size.
     */
    private val progressPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = this@ProgressSliderView.textSize
        }
    }

    /**
     * Fill for the thumb circle, with a drop shadow. It is first touched by setLayerType in init,
     * after all the colors and offsets it reads have been assigned.
     */
    private val shadowPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = indicatorColor
            style = Paint.Style.FILL
            setShadowLayer(indicatorElevation, shadowOffsetX, shadowOffsetY, indicatorElevationColor)
        }
    }

    /**
     * White fill with the same shadow, used for the value bubble.
     */
    private val progressShadowPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = Paint.Style.FILL
            setShadowLayer(indicatorElevation, shadowOffsetX, shadowOffsetY, indicatorElevationColor)
        }
    }

    /**
     * Path, bounds and rect objects are reused on every draw so that no objects are allocated
     * inside onDraw.
     */
    private val progressPath = Path()
    private val textBounds = Rect()
    private val bubbleRect = RectF()
    private var enableTouch = true
    /**
     * This starting value is replaced by the progressValue attribute (default 50) in init.
     */
    private var progress = 50
    /**
     * Pixel x of the thumb center. It stays 0 until a width is known, and setProgress,
     * onSizeChanged and updateFromTouch rewrite it.
     */
    private var thumbX = 0f
    /**
     * Widest and tallest label in pixels, taken from the min and max labels only. It drives the
     * bubble size, the side padding and the measured height.
     */
    private var maxLabelWidth = 0f
    private var maxLabelHeight = 0f
    /**
     * 5 dp rounded up by half a pixel; at density 2 this gives 10.5 px. It widens the side padding
     * and shifts startY.
     */
    private val bubbleGap = Resources.getSystem().displayMetrics.density * 5 + 0.5f
    /**
     * 6 dp, used only to raise the track's startY when text is shown.
     */
    private val bottomGap = Resources.getSystem().displayMetrics.density * 6 + 0.5f

    //---------------props start--------------------
    @Dimension
    private val indicatorSize: Float

    @Dimension
    private val indicatorElevation: Float
    private val indicatorElevationColor: Int
    private val indicatorColor: Int
    private val normalColor: Int
    private val sliderColor: Int

    @Dimension
    private val progressStrokeWidth: Float

    @Dimension
    private val progressStrokeRadius: Float

    @ColorInt
    private val progressStrokeColor: Int

    @Dimension
    private val progressStrokeBorderWidth: Float

    @ColorInt
    private val progressStrokeBorderColor: Int

    @Dimension
    private val textBorderWidth: Float

    @ColorInt
    private val textBorderColor: Int

    @ColorInt
    private val textColor: Int

    @Dimension
    private val textSize: Float

    @Dimension
    private val textMargin: Float
    /**
     * Assigning these does not re-measure the labels or move the thumb; measureTextBounds and
     * setProgress do that. If min equals max, every progress ratio divides by zero.
     */
    var minValue: Int
    var maxValue: Int = 100

    @Dimension
    private val textVerticalPadding: Float

    @Dimension
    private val textHorizontalPadding: Float

    @Dimension
    private val shadowOffsetX: Float

    @Dimension
    private val shadowOffsetY: Float
    /**
     * The bubble is drawn only while this is true. The touch handler sets it on down and clears it
     * on up or cancel, but an attribute can make it start as true.
     */
    private var touched: Boolean

    @Dimension
    private val bgRadius: Float

    @Dimension
    private val arrowHeight: Float
    /**
     * When false, the bubble, its side padding and its vertical space are all dropped.
     */
    private val showText: Boolean
    private var textSuffix: String

    //---------------props end--------------------
    var valueChangeListener: ProgressValueChangeListener? = null

    /**
     * While true, onTouchEvent returns false, so no drag changes progress.
     */
    var locked: Boolean = false


    /**
     * 当前进度百分比（[0.0,1.0]）
     */
    val progressPercent: Float
        get() = (progress - minValue) * 1f / (maxValue - minValue)

    /**
     * Dimension defaults use the system display density, not the context's, as density times n
     * plus 0.5; at density 3, indicatorSize defaults to 78.5 px.
     */
    init {
        val attr =
            context.obtainStyledAttributes(attrs, R.styleable.ProgressSliderView) as TypedArray
        indicatorSize =
            attr.getDimension(
                R.styleable.ProgressSliderView_progressIndicatorSize,
                Resources.getSystem().displayMetrics.density * 26 + 0.5f
            )
        indicatorElevation =
            attr.getDimension(
                R.styleable.ProgressSliderView_progressElevation,
                Resources.getSystem().displayMetrics.density * 8 + 0.5f
            )
        indicatorElevationColor = attr.getColor(
            R.styleable.ProgressSliderView_progressElevationColor, Color.parseColor("#668C8B99")
        )
        indicatorColor = attr.getColor(
            R.styleable.ProgressSliderView_progressIndicatorColor, Color.WHITE
        )
        normalColor = attr.getColor(
            R.styleable.ProgressSliderView_progressNormalColor, Color.parseColor("#EEEEF0")
        )
        sliderColor = attr.getColor(
            R.styleable.ProgressSliderView_progressSliderColor,
            ContextCompat.getColor(context, BaseR.color.colorPrimary)
        )
        progressStrokeWidth =
            attr.getDimension(
                R.styleable.ProgressSliderView_progressSize,
                Resources.getSystem().displayMetrics.density * 4 + 0.5f
            )
        progressStrokeRadius =
            attr.getDimension(
                R.styleable.ProgressSliderView_progressStrokeRadius,
                Resources.getSystem().displayMetrics.density * 2 + 0.5f
            )
        progressStrokeColor = attr.getColor(R.styleable.ProgressSliderView_progressStrokeColor, Color.WHITE)
        progressStrokeBorderWidth = attr.getDimension(
            R.styleable.ProgressSliderView_progressStrokeBorderWidth,
            Resources.getSystem().displayMetrics.density * 2 + 0.5f
        )
        progressStrokeBorderColor = attr.getColor(
            R.styleable.ProgressSliderView_progressStrokeBorderColor, Color.parseColor("#5555FF")
        )
        textBorderWidth =
            attr.getDimension(
                R.styleable.ProgressSliderView_progressTextBorderWidth,
                Resources.getSystem().displayMetrics.density * 1 + 0.5f
            )
        textBorderColor = attr.getColor(
            R.styleable.ProgressSliderView_progressTextBorderColor, Color.parseColor("#EEEEF0")
        )
        textColor =
            attr.getColor(R.styleable.ProgressSliderView_progressTextColor, Color.parseColor("#8C8B99"))
        textSize = attr.getDimension(
            R.styleable.ProgressSliderView_progressTextSize,
            Resources.getSystem().displayMetrics.density * 13 + 0.5f
        )
        textMargin = attr.getDimension(
            R.styleable.ProgressSliderView_progressTextMargin,
            Resources.getSystem().displayMetrics.density * 1 + 0.5f
        )
        minValue = attr.getInt(R.styleable.ProgressSliderView_progressMinValue, ZERO_VALUE)
        maxValue = attr.getInt(R.styleable.ProgressSliderView_progressMaxValue, 100)
        // This value is not checked against minValue..maxValue, unlike values passed to
        // setProgress.
        progress = attr.getInt(R.styleable.ProgressSliderView_progressValue, 50)
        textVerticalPadding = attr.getDimension(
            R.styleable.ProgressSliderView_progressTextVerticalPadding,
            Resources.getSystem().displayMetrics.density * 6 + 0.5f
        )
        textHorizontalPadding = attr.getDimension(
            R.styleable.ProgressSliderView_progressTextHorizontalPadding,
            Resources.getSystem().displayMetrics.density * 10 + 0.5f
        )
        shadowOffsetX = attr.getDimension(R.styleable.ProgressSliderView_progressShadowOffsetX, 0f)
        shadowOffsetY = attr.getDimension(R.styleable.ProgressSliderView_progressShadowOffsetY, 0f)
        touched = attr.getBoolean(R.styleable.ProgressSliderView_progressTouched, false)
        bgRadius = attr.getDimension(
            R.styleable.ProgressSliderView_progressBgRadius,
            Resources.getSystem().displayMetrics.density * 6 + 0.5f
        )
        arrowHeight = attr.getDimension(
            R.styleable.ProgressSliderView_progressArrowHeight,
            Resources.getSystem().displayMetrics.density * 6 + 0.5f
        )
        showText = attr.getBoolean(R.styleable.ProgressSliderView_progressShowText, true)
        textSuffix = attr.getString(R.styleable.ProgressSliderView_progressTextSuffix).orEmpty()
        // The TypedArray must be recycled once every attribute has been read, and it must not be
        // used afterwards.
        attr.recycle()

        // A software layer is needed for setShadowLayer on shapes such as the thumb circle and
        // bubble path, which hardware acceleration does not render on older Android versions.
        setLayerType(LAYER_TYPE_SOFTWARE, shadowPaint)
        // This must come after minValue, maxValue, textSuffix and textSize are set, because it
        // formats and measures the labels.
        measureTextBounds()
    }

    /**
     * Measures formatted min and max labels with getTextBounds, which gives tight ink bounds
     * rather than advance width, and keeps the larger of each dimension. For min 0, max 100 and
     * suffix "%", it compares "0%" with "100%", so the width comes from "100%".
     */
    fun measureTextBounds() {
        val formatMin = formatValue(minValue)
        progressPaint.getTextBounds(formatMin, 0, formatMin.length, textBounds)
        val minWidth = textBounds.width()
        val minHeight = textBounds.height()
        val formatMax = formatValue(maxValue)
        progressPaint.getTextBounds(formatMax, 0, formatMax.length, textBounds)
        val maxWidth = textBounds.width()
        val maxHeight = textBounds.height()
        maxLabelWidth = maxOf(minWidth, maxWidth).toFloat()
        maxLabelHeight = maxOf(minHeight, maxHeight).toFloat()
    }

    /**
     * Runs an int animation from 0 to 50 over 400 ms at a constant rate, with the update and end
     * handling delegated to the two listener objects given this view.
     */
    fun startAnimation() {
        val valueAnimator = ValueAnimator.ofInt(0, 50)
        valueAnimator.duration = 400
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.addUpdateListener(ProgressAnimatorListener(this))
        valueAnimator.addListener(ProgressSliderAnimatorListener(this))
        valueAnimator.start()
    }

    fun getProgress(): Int = progress

    /**
     * Values outside minValue..maxValue are silently ignored. Example: width 1080, padding 60,
     * range 0..100, progress 25 gives thumbX = 60 + 960 * 0.25 = 300. Before layout, width is 0
     * and thumbX is off until onSizeChanged recomputes it.
     */
    fun setProgress(progress: Int) {
        if (progress in minValue..maxValue) {
            this.progress = progress
            val textPadding =
                if (showText) textHorizontalPadding * 2 + maxLabelWidth + bubbleGap else 0f
            // Side padding is the larger of thumb radius plus shadow elevation and half of bubble
            // width plus gap. The same formula appears in four methods, and they must stay
            // identical or the thumb and track will not line up.
            val paddingSize = maxOf(indicatorSize / 2 + indicatorElevation, textPadding / 2)
            val progressPercent = (this.progress - minValue) * 1f / (maxValue - minValue)
            thumbX = paddingSize + (width - 2 * paddingSize) * progressPercent
            invalidate()
        }
    }

    /**
     * 以绝对**百分比值**设置进度（[0.0,1.0]）
     */
    fun setProgressPercent(percent: Float): Int {
        // Example: percent 0.333 over range 0..100 becomes 33.3 before rounding, then has minValue
        // added. A percent well outside [0,1] lands out of range, setProgress ignores it, and the
        // unchanged progress is returned.
        setProgress(MathUtils.round(percent * (maxValue - minValue)) + minValue)
        return progress
    }

    fun setEnableTouch(enable: Boolean) {
        enableTouch = enable
    }

    fun setOnProgressValueChangeListener(listener: ProgressValueChangeListener) {
        valueChangeListener = listener
    }

    /**
     * Draws the optional bubble on top, then the full gray track, the filled segment up to thumbX,
     * and the thumb. The track and thumb center sits at y = startY + paddingSize.
     */
    override fun onDraw(canvas: Canvas) {
        val textBoundsHeight =
            if (showText) (textBorderWidth + textVerticalPadding) * 2 + maxLabelHeight + textMargin + arrowHeight else 0f
        // Moves the track down below the bubble area, minus bottomGap and half of bubbleGap, when
        // text is shown.
        val startY = if (showText) textBoundsHeight - bottomGap - bubbleGap / 2 else 0f

        if (touched && showText) {
            val rectWidth = textHorizontalPadding * 2 + maxLabelWidth
            val rectHeight = textVerticalPadding * 2 + maxLabelHeight
            bubbleRect.setEmpty()
            // The rect is inset by half the border width and centered on thumbX at the top of the
            // view.
            bubbleRect.set(
                thumbX - rectWidth / 2 + textBorderWidth / 2,
                textBorderWidth / 2,
                thumbX + rectWidth / 2 - textBorderWidth / 2,
                rectHeight - textBorderWidth / 2
            )
            // Builds the rounded rectangle with quadratic corners of size bgRadius, then runs the
            // bottom edge from right to left with an arrow. The arrow leaves at right minus
            // arrowWidth, curves to a tip below the center at bottom plus arrowHeight, and returns
            // at left plus arrowWidth.
            progressPath.reset()
            progressPath.moveTo(bubbleRect.left, bubbleRect.top + bgRadius)
            progressPath.quadTo(
                bubbleRect.left, bubbleRect.top, bubbleRect.left + bgRadius, bubbleRect.top
            )
            progressPath.lineTo(bubbleRect.right - bgRadius, bubbleRect.top)
            progressPath.quadTo(
                bubbleRect.right, bubbleRect.top, bubbleRect.right, bubbleRect.top + bgRadius
            )
            progressPath.lineTo(bubbleRect.right, bubbleRect.bottom - bgRadius)
            progressPath.quadTo(
                bubbleRect.right, bubbleRect.bottom, bubbleRect.right - bgRadius, bubbleRect.bottom
            )
            // One sixth of the bubble width; a 120 px bubble gives a 20 px inset on each side of
            // the arrow.
            val arrowWidth = bubbleRect.width() / 6
            progressPath.lineTo(bubbleRect.right - arrowWidth, bubbleRect.bottom)
            progressPath.quadTo(
                bubbleRect.centerX() + arrowWidth / 4,
                bubbleRect.bottom,
                bubbleRect.centerX(),
                bubbleRect.bottom + arrowHeight
            )
            progressPath.quadTo(
                bubbleRect.centerX() - arrowWidth / 4,
                bubbleRect.bottom,
                bubbleRect.left + arrowWidth,
                bubbleRect.bottom
            )
            progressPath.lineTo(bubbleRect.left + bgRadius, bubbleRect.bottom)
            progressPath.quadTo(
                bubbleRect.left, bubbleRect.bottom, bubbleRect.left, bubbleRect.bottom - bgRadius
            )
            progressPath.close()
            canvas.drawPath(progressPath, progressShadowPaint)

            progressPaint.color = textColor
            progressPaint.style = Paint.Style.FILL
            // Centers the text vertically on the bubble center; ascent is negative, so subtracting
            // half of descent plus ascent moves the baseline down.
            val baseline =
                bubbleRect.centerY() - (progressPaint.descent() + progressPaint.ascent()) / 2
            val progressStr = formatValue(progress)
            // The label is centered horizontally from its measured advance width, which can differ
            // from the maxLabelWidth used to size the bubble.
            val labelWidth = progressPaint.measureText(progressStr, 0, progressStr.length)
            val startX = bubbleRect.centerX() - labelWidth / 2
            canvas.drawText(progressStr, startX, baseline, progressPaint)
        }

        // The paint is switched back to stroke because the bubble text left it as a fill.
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = progressStrokeWidth
        progressPaint.color = normalColor
        var paddingSize = 0f
        val textPadding =
            if (showText) textHorizontalPadding * 2 + maxLabelWidth + bubbleGap else 0f
        paddingSize = maxOf(indicatorSize / 2 + indicatorElevation, textPadding / 2)
        // The gray track spans the full width between the two side paddings.
        canvas.drawLine(
            paddingSize,
            startY + paddingSize,
            width - paddingSize,
            startY + paddingSize,
            progressPaint
        )

        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = progressStrokeWidth
        progressPaint.color = sliderColor
        paddingSize = 0f
        val paddingWidth =
            if (showText) textHorizontalPadding * 2 + maxLabelWidth + bubbleGap else 0f
        paddingSize = maxOf(indicatorSize / 2 + indicatorElevation, paddingWidth / 2)
        // The colored segment runs from the left padding to the thumb, so it has zero length at
        // minValue.
        canvas.drawLine(
            paddingSize,
            startY + paddingSize,
            thumbX,
            startY + paddingSize,
            progressPaint
        )

        paddingSize = 0f
        val cicleRadius = if (showText) textHorizontalPadding * 2 + maxLabelWidth + bubbleGap else 0f
        paddingSize = maxOf(indicatorSize / 2 + indicatorElevation, cicleRadius / 2)
        // The thumb radius is half of indicatorSize; the elevation added to the padding leaves
        // room for its shadow.
        canvas.drawCircle(thumbX, startY + paddingSize, indicatorSize / 2, shadowPaint)
    }

    /**
     * The wanted height is twice the elevation plus thumb size plus margin, plus the bubble's
     * height when text is shown. AT_MOST caps it, EXACTLY takes the parent's size, and UNSPECIFIED
     * uses it as is. Width falls back to the screen width from ScreenUtils.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val textBoundsHeight =
            if (showText) indicatorElevation * 2 + ((textBorderWidth + textVerticalPadding) * 2 + maxLabelHeight + textMargin + arrowHeight + indicatorSize) else indicatorElevation * 2 + indicatorSize + textMargin
        val wantedHeight = MathUtils.round(textBoundsHeight)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val measuredHeight = when (heightMode) {
            MeasureSpec.AT_MOST -> minOf(heightSize, wantedHeight)
            MeasureSpec.EXACTLY -> heightSize
            else -> wantedHeight
        }
        val desiredWidth = ScreenUtils.getScreenWidth()
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val measuredWidth = when (widthMode) {
            MeasureSpec.AT_MOST -> minOf(widthSize, desiredWidth)
            MeasureSpec.EXACTLY -> widthSize
            else -> desiredWidth
        }
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    /**
     * thumbX depends on width, so it is recomputed from progress whenever the size changes;
     * without this, the thumb would keep its pre-layout position.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val textPadding =
            if (showText) textHorizontalPadding * 2 + maxLabelWidth + bubbleGap else 0f
        val halfTextWidth = maxOf(indicatorSize / 2 + indicatorElevation, textPadding / 2)
        val progressPercent = (progress - minValue) * 1f / (maxValue - minValue)
        thumbX = halfTextWidth + (w - 2 * halfTextWidth) * progressPercent
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false when locked or disabled lets the event go to other handlers.
        if (locked || !enableTouch) return false
        // source passed to the listener: 0 = touch down, 1 = moving, 2 = touch released
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                touched = true
                // Stops a scrolling parent from taking over the gesture while the thumb is
                // dragged; this is released on up or cancel.
                parent.requestDisallowInterceptTouchEvent(true)
                updateFromTouch(event.x, 0)
            }

            MotionEvent.ACTION_MOVE -> updateFromTouch(event.x, 1)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touched = false
                parent.requestDisallowInterceptTouchEvent(false)
                updateFromTouch(event.x, 2)
            }
        }
        // Returning true keeps later move and up events coming to this view.
        return true
    }

    /**
     * Clamps x between the side paddings, converts it to a ratio of the usable width, and rounds
     * that ratio to progress. Example: width 1080 and padding 60 make x = 20 clamp to 60 and
     * progress 0, while x = 540 gives 480/960 = 0.5, so progress 50 over 0..100. The listener
     * fires on every event, even when progress has not changed.
     */
    private fun updateFromTouch(x: Float, source: Int) {
        thumbX = x
        val textPadding =
            if (showText) textHorizontalPadding * 2 + maxLabelWidth + bubbleGap else 0f
        val paddingSize = maxOf(indicatorSize / 2 + indicatorElevation, textPadding / 2)
        if (thumbX < paddingSize) {
            thumbX = paddingSize
        }
        if (thumbX > width - paddingSize) {
            thumbX = width - paddingSize.toFloat()
        }
        val progressPercent =
            if (width.toFloat() != 2 * paddingSize) (thumbX - paddingSize) / (width - 2 * paddingSize) else 0f
        progress = MathUtils.round(progressPercent * (maxValue - minValue)) + minValue
        invalidate()

        valueChangeListener?.onItemAction(progress, this, source)
    }

    /**
     * The same formatting is used for measuring and for drawing, so the bubble size matches the
     * rendered label at min and max.
     */
    private fun formatValue(value: Int): String {
        return "$value$textSuffix"
    }
}
