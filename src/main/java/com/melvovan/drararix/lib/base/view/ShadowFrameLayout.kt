/*
 * Gives a FrameLayout a rounded outline with separate corner radii, and draws a shadow, a
 * horizontal gradient background and an optional border inside that outline, all configured from
 * XML. The outline path and the gradient are rebuilt in onSizeChanged. onDraw relies on that
 * state: it draws the shadow, clips to the path, then fills and strokes it. The clip stays on the
 * canvas after onDraw, so child views are cut to the rounded shape too. A ripple foreground is
 * added at construction when the attribute asks for it.
 */
package com.melvovan.drararix.lib.base.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.providers.addRippleForeground
import com.melvovan.drararix.lib.base.R

class ShadowFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val clipPath = Path()
    /**
     * Deferred with lazy so its color and shadow layer come from the values init assigns, not from
     * fields that are still unset. Its fill is bgColor, which is therefore painted under the
     * gradient on API 26 and later.
     */
    private val shadowPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = bgColor
            setShadowLayer(shadowRadius, shadowOffsetX, shadowOffsetY, shadowColor)
        }
    }
    private val bgPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
    }
    /**
     * The stroke is doubled because the clip applied in onDraw removes the outer half.
     */
    private val borderPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = borderColor
            strokeWidth = borderWidth * 2
        }
    }
    /**
     * Assigned only when bgEndColor is non-zero; with no end color, onDraw paints no gradient
     * layer.
     */
    private var bgGradient: LinearGradient? = null
    /**
     * Radii are in pixels and default to 0, which gives square corners.
     */
    private val topLeftRadius: Float
    private val topRightRadius: Float
    private val bottomLeftRadius: Float
    private val bottomRightRadius: Float
    private val shadowColor: Int
    private val bgColor: Int
    private val bgEndColor: Int
    private val shadowRadius: Float
    private val shadowOffsetX: Float
    private val shadowOffsetY: Float
    private val rippleForeground: Boolean
    private val borderWidth: Float
    private val borderColor: Int

    init {
        // make sure onDraw() is called for this layout
        setWillNotDraw(false)

        // Read with no default style, so defStyleAttr does not feed these attributes.
        val array = context.obtainStyledAttributes(attrs, R.styleable.ShadowFrameLayout)
        topLeftRadius = array.getDimension(R.styleable.ShadowFrameLayout_sflTopLeftRadius, 0f)
        topRightRadius = array.getDimension(R.styleable.ShadowFrameLayout_sflTopRightRadius, 0f)
        bottomLeftRadius = array.getDimension(R.styleable.ShadowFrameLayout_sflBottomLeftRadius, 0f)
        bottomRightRadius = array.getDimension(R.styleable.ShadowFrameLayout_sflBottomRightRadius, 0f)
        shadowColor = array.getColor(
            R.styleable.ShadowFrameLayout_sflColorValue,
            ContextCompat.getColor(context, R.color.color0F8C8B99)
        )
        // Unset colors come back as 0, and a transparent color set on purpose is treated the same
        // way; a 0 bgEndColor disables the gradient.
        bgColor = array.getColor(R.styleable.ShadowFrameLayout_sflBgColor, defaultValue)
        bgEndColor = array.getColor(R.styleable.ShadowFrameLayout_sflBgEndColor, defaultValue)

        // The shadow radius defaults to about 10dp at the system density; for example, density 2.0
        // gives 20.5 px.
        val density = Resources.getSystem().displayMetrics.density
        shadowRadius =
            array.getDimension(R.styleable.ShadowFrameLayout_sflRadius, density * 10 + 0.5f)
        shadowOffsetX =
            array.getDimension(R.styleable.ShadowFrameLayout_sflOffsetX, 0f)
        shadowOffsetY = array.getDimension(R.styleable.ShadowFrameLayout_sflOffsetY, 0f)
        rippleForeground =
            array.getBoolean(R.styleable.ShadowFrameLayout_sflRippleForeground, false)

        borderWidth =
            array.getDimension(R.styleable.ShadowFrameLayout_sflBorderWidth, 0f)
        // With a 0 borderColor or a 0 borderWidth, onDraw skips the border.
        borderColor = array.getColor(R.styleable.ShadowFrameLayout_sflBorderColor, defaultValue)

        array.recycle()

        // set ripple
        if (rippleForeground) {
            addRippleForeground()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val path = clipPath

        //draw shadow
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Comes before the clip so the blur outside the path is not removed by it; below API
            // 26 this shadow and its bgColor fill are skipped entirely.
            canvas.drawPath(path, shadowPaint)
        }

        //clip for background and foreground
        canvas.clipPath(path)

        //draw background
        bgGradient?.apply {
            bgPaint.shader = this
            canvas.drawPath(path, bgPaint)
        }

        //draw border
        if (borderColor != 0 && borderWidth != 0f) {
            // Drawn last, over the background and inside the clip, which keeps the inner half of
            // the stroke: the stroke is twice borderWidth, so a border borderWidth wide shows.
            canvas.drawPath(path, borderPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        clipPath.apply {
            reset()
            // The array holds one x,y radius pair per corner in clockwise order from top-left, so
            // each corner is a quarter circle; for example, bottomRightRadius 12 rounds that
            // corner by 12 px. The reset clears the previous size's outline.
            addRoundRect(
                RectF(0f, 0f, w.toFloat(), h.toFloat()),
                floatArrayOf(
                    topLeftRadius, topLeftRadius,
                    topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius,
                    bottomLeftRadius, bottomLeftRadius
                ),
                Path.Direction.CW
            )
        }

        // create gradient
        if (bgEndColor != defaultValue) {
            // Runs from the left edge to the right edge along y 0, giving a purely horizontal
            // blend from bgColor to bgEndColor; each size change makes a new one.
            bgGradient = LinearGradient(
                0f, 0f, width.toFloat(), 0f,
                bgColor, bgEndColor, Shader.TileMode.CLAMP
            )
        }
    }

    companion object {
        /**
         * 0 stands for an unset color in these attribute reads.
         */
        const val defaultValue = 0
    }
}
