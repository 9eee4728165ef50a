/*
 * Draws one of two states, chosen by isLoading, and sizes itself from an aspect-ratio string
 * capped by maximum width and height. In the loading state it draws a gradient rounded rectangle,
 * three dots whose colours rotate, and a percentage label. Otherwise it draws the drawable itself,
 * clipped to the rounded rectangle, then a border stroke on top. updateDotLayout caches the dot
 * and label positions, and it is rerun on size changes and on entering the loading state. The
 * ValueAnimator only triggers redraws, and onDraw reads its current value to pick the dot colours.
 * setLoadingState, setVisibility and onDetachedFromWindow start or stop that animator.
 */
package com.melvovan.drararix.lib.base.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.melvovan.drararix.lib.base.R
import app.providers.setRippleForeground
import app.file.ScreenUtils
import kotlin.math.max
import kotlin.math.min
import view.helper.TermsLinkClickListener

class BrabeToShowImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Changing the colour only redraws. A colour with zero alpha makes onDraw skip the border
     * entirely.
     */
    @ColorInt
    var borderColor: Int = DEFAULT_INT
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    /**
     * The stroke is centred on a rectangle inset by half this width, so the whole stroke stays
     * inside the view. A width of zero or less draws no border.
     */
    var borderWidth: Float = DEFAULT_INT.toFloat()
        set(value) {
            if (field == value) return
            field = value
            invalidate()
        }

    /**
     * Used both for the loading background and for the clip and border of the image state, so the
     * two states share the same corner shape.
     */
    var cornerRadius: Float = DEFAULT_INT.toFloat()
        set(value) {
            if (field == value) return
            field = value
            invalidate()
        }

    /**
     * Selects the branch in onDraw. It is assigned directly in init and in setLoadingState, so it
     * never triggers a redraw by itself.
     */
    private var isLoading: Boolean = false

    var progress: Int = 0
        set(value) {
            // Values are clamped, so 150 is stored as 100 and -5 as 0. Equal results after
            // clamping cause no redraw.
            val newValue = value.coerceIn(0, 100)
            if (field != newValue) {
                field = newValue
                // The percentage text is drawn only in the loading state, so a redraw is needed
                // only then.
                if (isLoading) invalidate()
            }
        }

    /**
     * Also feeds updateDotLayout: the text height is part of the block that is centred vertically.
     * This setter does not rerun that layout, though.
     */
    var progressTextSize: Float = DEFAULT_INT.toFloat()
        set(value) {
            if (field == value) return
            field = value
            if (isLoading) invalidate()
        }

    @ColorInt
    var progressTextColor: Int = DEFAULT_INT
        set(value) {
            if (field != value) {
                field = value
                if (isLoading) invalidate()
            }
        }

    /**
     * Parsed in onMeasure. Any change relayouts, because the ratio decides the measured size.
     */
    var aspectRatio: String = "1:1"
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    /**
     * The radius, the gap and the progress gap all move the dot positions. While loading, each
     * setter recomputes the cached centres before redrawing.
     */
    var loadingDotRadius: Float = DEFAULT_INT.toFloat()
        set(value) {
            if (field == value) return
            field = value
            if (isLoading) {
                updateDotLayout()
                invalidate()
            }
        }

    var loadingDotGap: Float = DEFAULT_INT.toFloat()
        set(value) {
            if (field == value) return
            field = value
            if (isLoading) {
                updateDotLayout()
                invalidate()
            }
        }

    var loadingProgressGap: Float = DEFAULT_INT.toFloat()
        set(value) {
            if (field == value) return
            field = value
            if (isLoading) {
                updateDotLayout()
                invalidate()
            }
        }

    // Animation speed - lower values make the animation faster, higher values make it slower
    var loadingAnimationDuration: Int = 1000
        set(value) {
            // A new duration only takes effect once a fresh animator is built. It is rebuilt only
            // while loading and attached; otherwise the value waits for the next
            // startLoadingAnimation.
            if (field != value) {
                field = value
                if (isLoading && isAttachedToWindow) {
                    animator?.cancel()
                    animator = null
                    startLoadingAnimation()
                }
            }
        }

    /**
     * Caps the width whenever the width spec is AT_MOST or UNSPECIFIED. It is ignored under
     * EXACTLY.
     */
    private var maxWidth: Float = DEFAULT_INT.toFloat()

    fun setMaxWidth(maxWidth: Float) {
        if (this.maxWidth == maxWidth) return
        this.maxWidth = maxWidth
        requestLayout()
    }

    /**
     * Caps the height in the same way as maxWidth caps the width. Under UNSPECIFIED it becomes the
     * full available height.
     */
    private var maxHeight: Float = DEFAULT_INT.toFloat()

    fun setMaxHeight(maxHeight: Float) {
        if (this.maxHeight == maxHeight) return
        this.maxHeight = maxHeight
        requestLayout()
    }

    /**
     * Spread diagonally across the view by the shader built in onSizeChanged.
     */
    private val gradientColors = intArrayOf(
        Color.parseColor("#1A8ED4FC"),
        Color.parseColor("#1AB9FBFF"),
        Color.parseColor("#1A5555FF"),
        Color.parseColor("#1AB755FF")
    )

    /**
     * Lazy, so the theme colours are read from the context only when the first loading frame is
     * drawn.
     */
    private val firstDotColor by lazy { context.themeColor.alpha(77) }
    private val secondDotColor by lazy { context.themeSecondColor.alpha(77) }
    private val thirdDotColor by lazy { context.themeThirdColor.alpha(77) }

    private val borderPaint by lazy {
        Paint().apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            isDither = true
        }
    }

    private val backgroundPaint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    private val textPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
        }
    }

    private val dotPaint by lazy { Paint().apply { isAntiAlias = true } }
    /**
     * Filled only by updateDotLayout. An empty list tells onDraw that no layout has run yet, so
     * the dots are skipped.
     */
    private val dotCenters = ArrayList<Pair<Float, Float>>()

    private var firstDotX = 0f
    private var firstDotY = 0f
    private var secondDotX = 0f
    private var secondDotY = 0f
    private var thirdDotX = 0f
    private var thirdDotY = 0f

    /**
     * Baseline of the percentage label, computed together with the dots so the label sits below
     * the triangle.
     */
    private var progressTextY = 0f

    /**
     * Stays null until the first onSizeChanged, because the gradient spans the view's actual size.
     */
    private var shader: LinearGradient? = null

    /**
     * Reused by both draw branches and by the clip path, so onDraw allocates no rectangle or path
     * per frame.
     */
    private val rect = RectF()
    private val clipPath = Path()
    private var animator: ValueAnimator? = null

    /**
     * Each property assignment below goes through its setter, so invalidate or requestLayout may
     * run during construction. That is harmless before the first layout.
     */
    init {
        scaleType = ScaleType.CENTER_CROP

        // Gives the ratio a value before the attributes are read. The attribute read falls back to
        // the same value.
        aspectRatio = "1:1"

        context.obtainStyledAttributes(attrs, R.styleable.BrabeToShowImageView).apply {
            aspectRatio = getString(R.styleable.BrabeToShowImageView_adsiv_aspectRatio) ?: "1:1"
            borderColor = getColor(
                R.styleable.BrabeToShowImageView_adsiv_borderColor,
                ContextCompat.getColor(context, R.color.colorPrimary)
            )

            // The fallbacks convert dp to pixels using the system density plus 0.5. At density 3
            // this gives 6.5px for the border and 24.5px for the corners.
            borderWidth = getDimension(
                R.styleable.BrabeToShowImageView_adsiv_borderWidth,
                Resources.getSystem().displayMetrics.density * 2 + 0.5f
            )

            cornerRadius = getDimension(
                R.styleable.BrabeToShowImageView_adsiv_cornerRadius,
                Resources.getSystem().displayMetrics.density * 8 + 0.5f
            )

            // Set before the loading-related attributes below, so their setters already see the
            // loading state. With width 0, any dot layout they compute is provisional until
            // onSizeChanged runs.
            isLoading = getBoolean(R.styleable.BrabeToShowImageView_adsiv_isLoading, true)

            progress = getInt(R.styleable.BrabeToShowImageView_adsiv_progress, DEFAULT_INT)

            progressTextSize = getDimension(
                R.styleable.BrabeToShowImageView_adsiv_progressTextSize,
                Resources.getSystem().displayMetrics.density * 14 + 0.5f
            )

            progressTextColor = getColor(
                R.styleable.BrabeToShowImageView_adsiv_progressTextColor,
                ContextCompat.getColor(context, R.color.white)
            )

            loadingDotRadius = getDimension(
                R.styleable.BrabeToShowImageView_adsiv_loadingDotRadius,
                Resources.getSystem().displayMetrics.density * 4 + 0.5f
            )

            loadingDotGap = getDimension(
                R.styleable.BrabeToShowImageView_adsiv_loadingDotGap,
                Resources.getSystem().displayMetrics.density * 8 + 0.5f
            )

            // Defaults to 0, so the label then starts directly under the lowest dot.
            loadingProgressGap = getDimension(
                R.styleable.BrabeToShowImageView_adsiv_loadingProgressGap, 0f
            )

            // Get the loading animation speed (duration in milliseconds)
            // Lower values = faster animation
            loadingAnimationDuration =
                getInt(R.styleable.BrabeToShowImageView_adsiv_loadingAnimationDuration, 1000)

            // The fallback is the screen width minus 64dp, for example 1080 - 192.5 = 887.5px at
            // density 3.
            maxWidth = getDimension(
                R.styleable.BrabeToShowImageView_adsiv_maxWidth,
                ScreenUtils.getScreenWidth() - (Resources.getSystem().displayMetrics.density * 64 + 0.5f)
            )
            maxHeight = getDimension(
                R.styleable.BrabeToShowImageView_adsiv_maxHeight,
                Resources.getSystem().displayMetrics.density * 160 + 0.5f
            )
            // The typed array must be released only after every attribute above has been read.
            recycle()
        }

        viewTreeObserver.addOnGlobalLayoutListener(
            TermsLinkClickListener(this)
        )
    }

    /**
     * Returns width divided by height of the drawable's intrinsic size. It falls back to 1 when
     * there is no drawable, or when either dimension is unknown (shapes and colours report -1).
     */
    private fun getDrawableAspectRatio(): Float {
        val drawable = drawable ?: return 1.0f

        val drawableWidth = drawable.intrinsicWidth
        val drawableHeight = drawable.intrinsicHeight

        return if (drawableWidth > 0 && drawableHeight > 0) {
            drawableWidth.toFloat() / drawableHeight.toFloat()
        } else {
            1.0f
        }
    }

    /**
     * Places three dots at the corners of an equilateral triangle centred horizontally. Each dot
     * is loadingDotGap from the centre, and 0.866 is the sine of 60 degrees. The triangle plus the
     * label block is centred vertically. Example: height 100, gap 8, radius 4, progress gap 0,
     * text 14. The total is 35.856, so the first dot is at y 43, the second at 49.928, the third
     * at 36.072, and the label baseline at 64.428.
     */
    private fun updateDotLayout() {
        dotCenters.clear()

        val centerX = width / 2f

        val horizontalSpacing = loadingDotGap
        val verticalSpacing = horizontalSpacing * 0.866f

        val totalHeightNeeded = 2 * verticalSpacing + 2 * loadingDotRadius +
                loadingProgressGap + progressTextSize

        // The top of the block is (height - total) / 2. Adding the radius and one vertical step
        // reaches the middle row, where the left dot sits.
        var baseY = (height - totalHeightNeeded) / 2 + loadingDotRadius + verticalSpacing

        dotCenters.add(Pair(centerX - horizontalSpacing, baseY))

        baseY += verticalSpacing
        dotCenters.add(Pair(centerX + horizontalSpacing / 2, baseY))

        // Moves from the lower row past the middle to the upper row, so afterwards baseY holds the
        // topmost dot's centre.
        baseY -= verticalSpacing * 2
        dotCenters.add(Pair(centerX + horizontalSpacing / 2, baseY))

        // Always true after the three additions above. It copies the pairs into plain fields for
        // onDraw.
        if (dotCenters.size >= 3) {
            firstDotX = dotCenters[0].first
            firstDotY = dotCenters[0].second
            secondDotX = dotCenters[1].first
            secondDotY = dotCenters[1].second
            thirdDotX = dotCenters[2].first
            thirdDotY = dotCenters[2].second
        }

        // Starts from the top dot, goes two steps down to the bottom dot, then past its radius and
        // the gap. 0.75 of the text size approximates the ascent, placing the baseline so the
        // glyphs begin below the gap.
        progressTextY = baseY + verticalSpacing * 2 + loadingDotRadius +
                loadingProgressGap + progressTextSize * 0.75f
    }

    /**
     * Any running animator is cancelled first, so repeated calls never leave two animators
     * invalidating the view.
     */
    private fun startLoadingAnimation() {
        animator?.cancel()

        // The animation runs 0..3 over three times loadingAnimationDuration, so one unit equals
        // one duration. Each frame invalidates, and onDraw rotates the dot colours by the whole
        // units elapsed.
        animator = ValueAnimator.ofFloat(0f, 3f).apply {
            duration = (loadingAnimationDuration * 3).toLong()
            interpolator = LinearInterpolator()
            // Restarts from 0 forever. Only the detach, visibility and loading-state paths stop
            // it.
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART

            addUpdateListener {
                invalidate()
            }
            start()
        }
    }

    /**
     * Stops the per-frame invalidations once detached. Nothing in this class restarts the
     * animation on reattach; a later setLoadingState or setVisibility call is needed.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        animator = null
    }

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        // Only the free modes derive the ratio from the drawable, so only they need a new measure
        // when the image changes. Fixed ratios keep their size.
        if (aspectRatio.isEmpty() || aspectRatio == "Free") {
            requestLayout()
        }
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        if (aspectRatio.isEmpty() || aspectRatio == "Free") {
            requestLayout()
        }
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        if (aspectRatio.isEmpty() || aspectRatio == "Free") {
            requestLayout()
        }
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
        if (aspectRatio.isEmpty() || aspectRatio == "Free") {
            requestLayout()
        }
    }

    /**
     * The loading branch ignores the drawable. The image branch draws the drawable manually, and
     * the border last so it lies over the image edges.
     */
    override fun onDraw(canvas: Canvas) {
        if (isLoading) {
            rect.set(0f, 0f, width.toFloat(), height.toFloat())
            // Before the first onSizeChanged the shader is null, so the background is drawn in the
            // paint's plain colour.
            backgroundPaint.shader = shader
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, backgroundPaint)

            // Only draw dots if we have calculated positions
            if (dotCenters.size >= 3) {
                // The animated value runs 0 to 3, and truncation gives phase 0, 1 or 2 (3 only at
                // the exact end, which maps back to 0). Each dot takes the next colour in turn, so
                // the colours rotate once per duration.
                val phase = ((animator?.animatedValue as? Float) ?: 0f).toInt()
                dotPaint.color = dotColorAt(phase)
                canvas.drawCircle(firstDotX, firstDotY, loadingDotRadius, dotPaint)

                dotPaint.color = dotColorAt(phase + 1)
                canvas.drawCircle(secondDotX, secondDotY, loadingDotRadius, dotPaint)

                dotPaint.color = dotColorAt(phase + 2)
                canvas.drawCircle(thirdDotX, thirdDotY, loadingDotRadius, dotPaint)
            }

            // Draw progress text
            val progressText = "$progress%"
            // The paint is shared, so colour and size are reapplied every frame to pick up setter
            // changes.
            textPaint.color = progressTextColor
            textPaint.textSize = progressTextSize
            canvas.drawText(progressText, width / 2f, progressTextY, textPaint)
        } else {
            val path = clipPath
            // super.onDraw is never called. The drawable is drawn into these bounds, inset by
            // half the border so the image sits within the stroke's centre line. With CENTER_CROP
            // it is scaled to fill them and the overflow is clipped.
            drawable?.let { d ->
                val inset = borderWidth / 2
                val right = width - inset
                val bottom = height - inset
                val dw = d.intrinsicWidth
                val dh = d.intrinsicHeight
                // Example: a 200x100 view with a 4px border gives inset 2 and an area of 196x96. A
                // 100x100 drawable scales by max(1.96, 0.96) = 1.96 to 196x196, with left 2 and
                // top -48. The clip then trims the overflow.
                if (scaleType == ScaleType.CENTER_CROP && dw > 0 && dh > 0) {
                    val availW = right - inset
                    val availH = bottom - inset
                    val scale = max(availW / dw, availH / dh)
                    val left = inset + (availW - dw * scale) / 2
                    val top = inset + (availH - dh * scale) / 2
                    d.setBounds(
                        left.toInt(), top.toInt(),
                        (left + dw * scale).toInt(), (top + dh * scale).toInt()
                    )
                } else {
                    // Other scale types, or drawables without an intrinsic size, are simply
                    // stretched over the inset area.
                    d.setBounds(inset.toInt(), inset.toInt(), right.toInt(), bottom.toInt())
                }

                // The clip is restored in finally so a failing draw cannot leave the canvas
                // clipped for later drawing.
                if (cornerRadius > 0f) {
                    val saveCount = canvas.save()
                    try {
                        path.reset()
                        rect.set(inset, inset, right, bottom)
                        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
                        canvas.clipPath(path)
                        d.draw(canvas)
                    } finally {
                        canvas.restoreToCount(saveCount)
                    }
                } else {
                    val saveCount = canvas.save()
                    canvas.clipRect(inset, inset, right, bottom)
                    d.draw(canvas)
                    canvas.restoreToCount(saveCount)
                }
            }

            // Drawn after the image and on the same half-width inset rectangle, so the stroke
            // covers the clipped edge.
            if (borderWidth > 0 && Color.alpha(borderColor) != 0) {
                borderPaint.color = borderColor
                borderPaint.strokeWidth = borderWidth
                val inset = borderWidth / 2
                rect.set(inset, inset, width - inset, height - inset)
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint)
            }
        }
    }

    /**
     * Taking the index modulo 3 lets onDraw pass phase + 1 and phase + 2 without wrapping them
     * itself.
     */
    private fun dotColorAt(index: Int): Int = when (index % 3) {
        0 -> firstDotColor.toInt()
        1 -> secondDotColor.toInt()
        else -> thirdDotColor.toInt()
    }

    /**
     * The ratio is width divided by height. EXACTLY dimensions are taken as given; the other
     * dimension follows the ratio, capped by the spec or by maxWidth or maxHeight.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)

        // Calculate aspect ratio
        val ratio = when (aspectRatio) {
            "1:1" -> 1f
            "3:4" -> 3f / 4f
            "4:3" -> 4f / 3f
            "9:16" -> 9f / 16f
            "16:9" -> 16f / 9f
            "9:21" -> 9f / 21f
            "21:9" -> 21f / 9f
            "3:2" -> 3f / 2f
            "2:3" -> 2f / 3f
            "4:5" -> 4f / 5f
            "5:4" -> 5f / 4f
            "Free" -> getDrawableAspectRatio()
            "" -> getDrawableAspectRatio()
            else -> {
                // Custom strings such as "2.5:1" are parsed as numbers. A non-numeric part, a
                // missing colon or a divisor of zero or less falls back to a square.
                val split = aspectRatio.split(":")
                if (split.size == 2) {
                    val value1 = split[0].toFloatOrNull()
                    val value2 = split[1].toFloatOrNull()
                    if (value1 != null && value2 != null && value2 > 0) {
                        value1 / value2
                    } else {
                        1f
                    }
                } else {
                    1f
                }
            }
        }

        // Determine constraints based on MeasureSpec mode
        val maxAvailableWidth = when (widthMode) {
            // Under UNSPECIFIED the caps come only from maxWidth and maxHeight, truncated to whole
            // pixels.
            MeasureSpec.EXACTLY -> widthSpecSize
            MeasureSpec.AT_MOST -> min(widthSpecSize, maxWidth.toInt())
            else -> maxWidth.toInt()
        }

        val maxAvailableHeight = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSpecSize
            MeasureSpec.AT_MOST -> min(heightSpecSize, maxHeight.toInt())
            else -> maxHeight.toInt()
        }

        // Calculate dimensions based on constraints and aspect ratio
        var finalWidth: Int
        var finalHeight: Int

        // With both dimensions exact, the aspect ratio is ignored.
        when {
            widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY -> {
                finalWidth = widthSpecSize
                finalHeight = heightSpecSize
            }

            // Example: exact width 320 with ratio 16:9 gives height 180, unless the available
            // height is smaller.
            widthMode == MeasureSpec.EXACTLY -> {
                finalWidth = widthSpecSize
                finalHeight = min((finalWidth / ratio).toInt(), maxAvailableHeight)
            }

            heightMode == MeasureSpec.EXACTLY -> {
                finalHeight = heightSpecSize
                finalWidth = min((finalHeight * ratio).toInt(), maxAvailableWidth)
            }

            else -> {
                // Tries filling the full available height first. Example: 300x160 available: at
                // ratio 1 the result is 160x160. At 21:9, prWidth 373 exceeds 300, so the width is
                // 300 and the height 128.
                val prHeight = (maxAvailableWidth / ratio).toInt()
                val prWidth = (maxAvailableHeight * ratio).toInt()

                if (prWidth <= maxAvailableWidth) {
                    finalWidth = prWidth
                    finalHeight = maxAvailableHeight
                } else {
                    finalWidth = maxAvailableWidth
                    finalHeight = prHeight
                }
            }
        }

        setMeasuredDimension(finalWidth, finalHeight)
    }

    /**
     * The gradient depends on the size, so it is rebuilt on every size change. The dots are
     * recomputed only while loading; setLoadingState handles the switch later.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        shader = LinearGradient(
            0f, 0f, w.toFloat(), h.toFloat(), gradientColors, null, Shader.TileMode.CLAMP
        )

        if (isLoading) updateDotLayout()
    }

    /**
     * Entering the loading state clears the foreground, lays out the dots for the current size and
     * starts the animator. Leaving it passes the view and its corner radius to setRippleForeground
     * and stops the animator. Both paths redraw.
     */
    fun setLoadingState(loading: Boolean) {
        isLoading = loading

        if (isLoading) {
            foreground = null
            if (isLoading) {
                updateDotLayout()
                startLoadingAnimation()
            }
        } else {
            setRippleForeground(this, cornerRadius)
            animator?.cancel()
            animator = null
        }
        invalidate()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Every other case, meaning INVISIBLE, GONE, or any visibility change while not loading,
        // cancels and drops the animator, so no invalidations run while hidden.
        if (visibility == VISIBLE && isLoading) {
            // When the view becomes visible again, restart the animation
            startLoadingAnimation()
        } else {
            animator?.cancel()
            animator = null
        }
    }
}
