/*
 * Renders a single line of sample text as a selectable style tile, with optional gradient fills,
 * an outlined stroke, a rounded border and a ripple foreground. Attributes read at construction
 * set the initial look, and applyStyle later replaces most of it and drops the cached shaders.
 * onDraw rebuilds each shader on demand from the current width and colors and keeps it until the
 * next applyStyle. A text color of Color.TRANSPARENT switches drawing to a mode where the layer
 * colors paint both the whole tile and the text gradient, and bgStartColor fills a padded box
 * behind the text.
 */
package com.melvovan.drararix.module.cutout.view

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import com.melvovan.drararix.module.cutout.R

import theme.ThemeAttrs

class TextStyleFontView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The paint is lazy so it is built on first use, after init has read textSize and fontAsset;
     * an eager initializer would run before init and see 0f and null.
     */
    private val textPaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = this@TextStyleFontView.textSize
            // Text is drawn at the horizontal center of the view
            textAlign = Paint.Align.CENTER
            // A null or empty asset name leaves the default typeface in place.
            fontAsset?.takeIf { it.isNotEmpty() }?.let {
                typeface = Typeface.createFromAsset(context.assets, it)
            }
        }
    }

    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }

    private val borderPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }

    // Int.MIN_VALUE marks a color that is not set
    private var fontAsset: String? = null
    private var text: String = "DraraRix"
    private var textSize: Float = 0f
    private var textColor: Int = Color.BLACK
    private var checked: Boolean = false
    private var bgStartColor: Int = Int.MIN_VALUE
    private var bgEndColor: Int = Int.MIN_VALUE
    private var layerStartColor: Int = Int.MIN_VALUE
    private var layerEndColor: Int = Int.MIN_VALUE
    private var cornerRadius: Float = 0f
    private var strokeColor: Int = Int.MIN_VALUE
    private var strokeWidth: Float = 0f
    private var showBackgroundBorder: Boolean = false
    private var borderColor: Int = Color.TRANSPARENT
    private var checkedBorderColor: Int = Color.TRANSPARENT
    private var borderWidth: Float = 0f
    private var horizontalPadding: Float = 0f
    private var verticalPadding: Float = 0f
    private var baselineOffset = 0f

    /**
     * Shader caches are filled on first draw and reset to null by applyStyle, so they keep the
     * width they were built with until then.
     */
    private var bgGradientShader: Shader? = null
    private var textGradientShader: Shader? = null
    private var bgLayerGradientShader: Shader? = null

    /**
     * These are reused on every draw, so onDraw allocates no paths or rects.
     */
    private val clipPath = Path()
    private val textBounds = Rect()
    private val drawRect = RectF()

    init {
        context.obtainStyledAttributes(attrs, R.styleable.TextStyleFontView).apply {
            fontAsset = getString(R.styleable.TextStyleFontView_tsfv_assets_font)
            text = getString(R.styleable.TextStyleFontView_tsfv_text) ?: "DraraRix"
            // When the attribute is absent the size defaults from system density, e.g. density 3
            // gives 3 * 16 + 0.5 = 48.5 px.
            textSize = getDimension(
                R.styleable.TextStyleFontView_tsfv_text_size,
                Resources.getSystem().displayMetrics.density * 16 + 0.5f
            )
            textColor = getColor(R.styleable.TextStyleFontView_tsfv_text_color, Color.BLACK)
            bgStartColor =
                getColor(R.styleable.TextStyleFontView_tsfv_text_background, Int.MIN_VALUE)
            bgEndColor = getColor(
                R.styleable.TextStyleFontView_tsfv_text_background_end,
                Int.MIN_VALUE
            )
            layerStartColor =
                getColor(R.styleable.TextStyleFontView_tsfv_text_layer_background, Int.MIN_VALUE)
            layerEndColor = getColor(
                R.styleable.TextStyleFontView_tsfv_text_layer_background_end,
                Int.MIN_VALUE
            )
            cornerRadius = getDimension(
                R.styleable.TextStyleFontView_tsfv_text_background_radius,
                Resources.getSystem().displayMetrics.density * 8 + 0.5f
            )
            strokeColor =
                getColor(R.styleable.TextStyleFontView_tsfv_text_stroke_color, Int.MIN_VALUE)
            strokeWidth = getDimension(R.styleable.TextStyleFontView_tsfv_text_stroke_width, 0f)
            getInt(R.styleable.TextStyleFontView_tsfv_type, DEFAULT_TYPE)
            showBackgroundBorder =
                getBoolean(R.styleable.TextStyleFontView_tsfv_show_background_border, false)
            borderColor =
                getColor(R.styleable.TextStyleFontView_tsfv_background_border_color, Color.TRANSPARENT)
            checkedBorderColor =
                getColor(R.styleable.TextStyleFontView_tsfv_background_checked_border_color, Color.TRANSPARENT)
            borderWidth = getDimension(
                R.styleable.TextStyleFontView_tsfv_background_border_width,
                Resources.getSystem().displayMetrics.density * 2 + 0.5f
            )
            checked = getBoolean(R.styleable.TextStyleFontView_tsfv_text_is_checked, false)
            horizontalPadding =
                getDimension(
                    R.styleable.TextStyleFontView_tsfv_text_horizontal_padding,
                    Resources.getSystem().displayMetrics.density * 4 + 0.5f
                )
            verticalPadding =
                getDimension(
                    R.styleable.TextStyleFontView_tsfv_text_vertical_padding,
                    Resources.getSystem().displayMetrics.density * 4 + 0.5f
                )
            // The TypedArray must be recycled once all values are read; no get call may follow
            // this.
            recycle()
        }

        val rippleColor = this.context?.let {
            ThemeAttrs.getThemeColor(it, com.google.android.material.R.attr.colorControlHighlight, 0)
        } ?: Color.TRANSPARENT
        // RoundRectShape takes eight radii, an x and y for each of four corners, all set to
        // cornerRadius so the ripple stays inside the same rounded shape onDraw clips to; the
        // white paint only makes the mask opaque.
        val rippleMask = ShapeDrawable(RoundRectShape(FloatArray(8) { cornerRadius }, null, null))
            .apply { paint.color = Color.WHITE }
        foreground = RippleDrawable(ColorStateList.valueOf(rippleColor), null, rippleMask)
    }

    /**
     * Builds a left-to-right gradient across the full view width; when no end color is set both
     * stops are the start color, giving a solid fill.
     */
    private fun createBgGradientShader(): Shader {
        val endColor = if (bgEndColor != Int.MIN_VALUE) {
            bgEndColor
        } else {
            bgStartColor
        }
        return LinearGradient(
            0f, 0f, width.toFloat(), 0f,
            intArrayOf(bgStartColor, endColor),
            null,
            Shader.TileMode.CLAMP
        )
    }

    /**
     * Same left-to-right scheme as the background gradient, but from the layer colors; it is used
     * only when textColor is transparent.
     */
    private fun createBgLayerGradientShader(): Shader {
        val endColor = if (layerEndColor != Int.MIN_VALUE) {
            layerEndColor
        } else {
            layerStartColor
        }
        return LinearGradient(
            0f, 0f, width.toFloat(), 0f,
            intArrayOf(layerStartColor, endColor),
            null,
            Shader.TileMode.CLAMP
        )
    }

    /**
     * Uses the layer colors, not textColor, so gradient text matches the layer fill behind it.
     */
    private fun createTextGradientShader(): Shader {
        val textWidth = textPaint.measureText(text)
        // The text gradient spans the measured text width around the horizontal center of the view.
        val endColor = if (layerEndColor != Int.MIN_VALUE) layerEndColor else layerStartColor
        // For example, a width of 200 and text width of 80 give a gradient from x = 60 to 140;
        // CLAMP holds the end colors beyond that span.
        val startX = width / 2f - textWidth / 2f
        return LinearGradient(
            startX,
            0f,
            startX + textWidth,
            0f,
            layerStartColor,
            endColor,
            Shader.TileMode.CLAMP
        )
    }

    /**
     * textSize is taken in pixels as an Int; isShowText only affects baselineOffset. cornerRadius,
     * padding and the border colors and width are not changed here.
     */
    fun applyStyle(
        textColor: Int,
        fontAsset: String?,
        bgStartColor: Int,
        bgEndColor: Int,
        layerStartColor: Int,
        layerEndColor: Int,
        strokeColor: Int,
        strokeWidth: Float,
        showBackgroundBorder: Boolean,
        textSize: Int,
        isShowText: Boolean,
        checked: Boolean
    ) {
        this.textColor = textColor
        this.fontAsset = fontAsset
        this.checked = checked
        this.bgStartColor = bgStartColor
        this.bgEndColor = bgEndColor
        this.layerStartColor = layerStartColor
        this.layerEndColor = layerEndColor
        this.strokeColor = strokeColor
        this.strokeWidth = strokeWidth
        this.showBackgroundBorder = showBackgroundBorder
        this.textSize = textSize.toFloat()

        // 重置画笔属性
        with(textPaint) {
            this.textSize = this@TextStyleFontView.textSize
            // With no asset name the paint keeps whatever typeface it already has, including one
            // set by an earlier call.
            if (!fontAsset.isNullOrEmpty()) {
                typeface = Typeface.createFromAsset(context.assets, fontAsset)
            }
        }
        // Only a custom font with visible text gets an offset; it is read from the paint's metrics
        // after the new size and typeface above are applied.
        baselineOffset = if (!fontAsset.isNullOrEmpty() && isShowText) {
            val metrics = textPaint.fontMetrics
            val textHeight = metrics.descent - metrics.ascent
            // Equal to -(ascent + descent) / 2; with ascent -40 and descent 10 it is 25 - 10 = 15.
            textHeight / 2 - metrics.descent
        } else {
            0f
        }

        // 清除着色器缓存
        bgGradientShader = null
        textGradientShader = null
        bgLayerGradientShader = null
        invalidate()
    }

    /**
     * The rounded clip applies to every later draw call, so fills, border and text are all cut to
     * the corner radius.
     */
    override fun onDraw(canvas: Canvas) {
        drawRect.set(0f, 0f, width.toFloat(), height.toFloat())
        if (cornerRadius > 0) {
            clipPath.reset()
            clipPath.addRoundRect(drawRect, cornerRadius, cornerRadius, Path.Direction.CW)
            canvas.clipPath(clipPath)
        }

        // A transparent text color selects gradient-text mode.
        if (textColor == Color.TRANSPARENT) {
            if (layerStartColor != Int.MIN_VALUE || layerEndColor != Int.MIN_VALUE) {
                val shader =
                    bgLayerGradientShader ?: createBgLayerGradientShader().also { bgLayerGradientShader = it }
                paint.shader = shader
                canvas.drawRoundRect(drawRect, cornerRadius, cornerRadius, paint)
            }

            // Bounds are measured with the paint's current size and typeface.
            textPaint.getTextBounds(text, 0, text.length, textBounds)
            borderPaint.color = bgStartColor
            borderPaint.style = Paint.Style.FILL
            // Negative insets grow the rect by the padding on each side, e.g. 100 x 30 with 8 px
            // padding becomes 116 x 46.
            textBounds.inset(-horizontalPadding.toInt(), -verticalPadding.toInt())
            // The padded text box is centered in the view, reusing drawRect, which is why the
            // border step resets it.
            drawRect.set(
                width / 2f - textBounds.width() / 2,
                height / 2f - textBounds.height() / 2f,
                width / 2f + textBounds.width() / 2,
                height / 2f + textBounds.height() / 2f
            )
            canvas.drawRect(drawRect, borderPaint)
        } else {
            // Either background color being set enables the full-view background fill.
            if (bgStartColor != Int.MIN_VALUE || bgEndColor != Int.MIN_VALUE) {
                val shader =
                    bgGradientShader ?: createBgGradientShader().also { bgGradientShader = it }
                paint.shader = shader
                canvas.drawRoundRect(drawRect, cornerRadius, cornerRadius, paint)
            }
        }

        if (showBackgroundBorder) {
            // The border color follows the checked flag.
            borderPaint.color = if (checked) checkedBorderColor else borderColor
            borderPaint.style = Paint.Style.STROKE
            borderPaint.strokeWidth = borderWidth
            drawRect.set(0f, 0f, width.toFloat(), height.toFloat())
            // A stroke is centered on its path, so insetting by half the width keeps the whole
            // border inside the view.
            drawRect.inset(borderWidth / 2, borderWidth / 2)
            canvas.drawRoundRect(drawRect, cornerRadius, cornerRadius, borderPaint)
        }

        val x = width / 2f
        // Subtracting the mean of ascent and descent centers the glyphs vertically; baselineOffset
        // is added on top, e.g. height 100, ascent -40, descent 10 and offset 15 give y = 50 + 15
        // + 15 = 80.
        val y = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f + baselineOffset

        if (strokeColor != Int.MIN_VALUE && strokeWidth > 0) {
            // The shader is cleared so the outline draws in the plain stroke color, not a gradient
            // left from the previous frame.
            textPaint.shader = null
            textPaint.style = Paint.Style.STROKE
            textPaint.strokeWidth = strokeWidth
            textPaint.color = strokeColor
            canvas.drawText(text, x, y, textPaint)
        }


        // textPaint persists across frames, so stroke settings must be undone before the fill
        // pass; drawing the fill after the outline covers the stroke's inner half.
        textPaint.strokeWidth = 0f
        textPaint.style = Paint.Style.FILL
        if (textColor == Color.TRANSPARENT) {
            val shader =
                textGradientShader ?: createTextGradientShader().also { textGradientShader = it }
            textPaint.shader = shader
            // With a shader set, the paint color's alpha still scales the result, so an opaque
            // color lets the gradient show at full strength.
            textPaint.color = Color.BLACK
        } else {
            textPaint.shader = null
            textPaint.color = textColor
        }

        canvas.drawText(text, x, y, textPaint)
    }

    companion object {
        /**
         * Used as the fallback when reading the tsfv_type attribute.
         */
        const val DEFAULT_TYPE = 0
    }
}
