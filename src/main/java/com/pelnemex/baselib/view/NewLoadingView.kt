/*
 * Draws a ring of rounded bars around the view centre, each tinted from a color list read from
 * attributes, and drives it with a repeating ValueAnimator. The constructor reads the sizes, bar
 * count, starting offset, duration and colors. onMeasure sizes the view to fit the ring.
 * onAttachedToWindow builds and starts the animator, and onDetachedFromWindow cancels and drops
 * it, so the next attach makes a new one. onDraw picks each bar's color by adding currentNum to
 * the bar index, so a change of currentNum shifts the colors around the ring.
 */
package com.pelnemex.baselib.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.pelnemex.baselib.R
import kotlin.math.min
import unnamed.AnimationUpdateListener

class NewLoadingView : View {
    companion object {
        const val DEFAULT_VALUE = 0
    }
    private var animator: ValueAnimator? = null
    private val colors = mutableListOf<Int>()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NewLoadingView)
        // The defaults are dp values turned into pixels with the system density plus 0.5, so at
        // density 2 the 4dp width becomes 8.5px.
        indicatorWidth = typedArray.getDimension(R.styleable.NewLoadingView_loadingIndicatorWidth, 4 * Resources.getSystem().displayMetrics.density + 0.5f)
        indicatorHeight = typedArray.getDimension(R.styleable.NewLoadingView_loadingIndicatorHeight, 8 * Resources.getSystem().displayMetrics.density + 0.5f)
        loadingRadius = typedArray.getDimension(R.styleable.NewLoadingView_loadingRadius, 8 * Resources.getSystem().displayMetrics.density + 0.5f)
        indicatorNum = typedArray.getInt(R.styleable.NewLoadingView_loadingIndicatorNum, 8)
        currentNum = typedArray.getInt(R.styleable.NewLoadingView_loadingCurrentNum, 0)
        indicatorDuration = typedArray.getInt(R.styleable.NewLoadingView_loadingIndicatorDuration, 500)
        // Falls back to R.array.indicator_colors when the attribute is absent, and each int in the
        // array is copied into colors, which onDraw indexes modulo indicatorNum.
        val colorArrayResId = typedArray.getResourceId(R.styleable.NewLoadingView_loadingIndicatorColors, R.array.indicator_colors)
        if (colorArrayResId != 0) {
            val colorArray = typedArray.resources.getIntArray(colorArrayResId)
            val len = colorArray.size
            for (i in 0 until len) {
                colors.add(colorArray[i])
            }
        }
        typedArray.recycle()
    }

    private val rect: RectF = RectF()

    /**
     * Created on the first draw, with a stroke width of 2dp in pixels.
     */
    private val paintLazy by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.isDither = true
            this.strokeWidth = 2 * Resources.getSystem().displayMetrics.density + 0.5f
        }
    }

    private var indicatorWidth = 0F
    private var indicatorHeight = 0F
    private var loadingRadius = 0F
    private var indicatorNum = 0
    private var currentNum = 0
    private var indicatorDuration = 0

    // Picks the measured size from the spec, falling back to the default size
    private fun resolveSize(measureSpec: Int, defaultSize: Int): Int {
        var result = 0
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        // For example, AT_MOST with 100px and a 66px default gives 66, while EXACTLY gives 100
        // whatever the default.
        when (specMode) {
            MeasureSpec.UNSPECIFIED -> {
                result = defaultSize
            }
            MeasureSpec.AT_MOST -> {
                result = min(specSize, defaultSize)
            }
            MeasureSpec.EXACTLY -> {
                result = specSize
            }
        }
        return result
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // An animator still running from an earlier attach is left as it is.
        if (animator?.isStarted == true) return
        if (animator == null) {
            // Counts from 0 to indicatorNum once every indicatorDuration milliseconds, repeating
            // without end (-1) at a linear pace, and the update listener is given this view.
            animator = ValueAnimator.ofInt(0, indicatorNum).apply {
                repeatCount = -1
                interpolator = LinearInterpolator()
                duration = indicatorDuration.toLong()
                val listener = AnimationUpdateListener(this@NewLoadingView)
                addUpdateListener(listener)
            }
        }
        animator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        // Nulled so the next attach builds a fresh animator from the current settings.
        animator = null
    }

    override fun onDraw(canvas: Canvas) {
        // Moves the origin to the centre so each bar can be placed above it and rotated around it.
        canvas.translate(width * 0.5f, height * 0.5f)
        val perAngle = 360F / indicatorNum
        for (i in 0 until indicatorNum) {
            canvas.save()
            // Each bar turns counterclockwise by 360/indicatorNum degrees per index, so 8 bars sit
            // 45 degrees apart.
            canvas.rotate(-perAngle * i)
            rect.set(-indicatorWidth / 2, -(indicatorHeight + loadingRadius), indicatorWidth / 2, -loadingRadius)
            // With 8 bars and currentNum 2, bar 7 takes colors[(2 + 7) % 8], which is colors[1].
            val color = colors[(currentNum + i) % indicatorNum]
            paintLazy.color = color
            canvas.drawRoundRect(rect, indicatorWidth / 2, indicatorWidth / 2, paintLazy)
            canvas.restore()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The ring spans twice the bar height plus twice the radius, so with 16.5px for each the
        // size is 66px.
        val size = (indicatorHeight * 2 + loadingRadius * 2).toInt()
        setMeasuredDimension(resolveSize(widthMeasureSpec, size), resolveSize(heightMeasureSpec, size))
    }

}
