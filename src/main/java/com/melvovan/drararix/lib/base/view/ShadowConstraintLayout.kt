/*
 * Paints a ConstraintLayout as a rounded rectangle with its own radius for each corner, plus a
 * drop shadow, a left-to-right two-color gradient fill and a border, all read once from XML
 * attributes. onSizeChanged rebuilds the shared clipPath and the gradient for the new size. onDraw
 * then uses that path for the shadow, the clip, the fill and the border, in that order. The clip
 * is still set on the canvas when onDraw returns, so children drawn after it are cut to the same
 * rounded shape. An optional ripple foreground is attached during construction.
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.providers.addRippleForeground
import com.melvovan.drararix.lib.base.R

class ShadowConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val clipPath = Path()
    /**
     * Lazy, so the Paint is built on the first draw, after init has assigned bgColor and the
     * shadow values it reads. Its fill is bgColor, so on API 26 and later the solid color is drawn
     * under any gradient.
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
     * Built on first use, once borderColor and borderWidth hold their attribute values.
     */
    private val borderPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = borderColor
            strokeWidth = borderWidth * 2
        }
    }
    /**
     * Null until onSizeChanged sees a non-zero bgEndColor; while null, onDraw draws no gradient
     * fill, and only the shadow paint's bgColor fill shows.
     */
    private var bgGradient: LinearGradient? = null
    /**
     * Corner radii in pixels; an unset radius is 0 and gives a square corner.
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

        // No default style is passed here, so defStyleAttr reaches only the superclass and not
        // these attributes.
        val array = context.obtainStyledAttributes(attrs, R.styleable.ShadowConstraintLayout)
        topLeftRadius = array.getDimension(R.styleable.ShadowConstraintLayout_scl_topLeftRadius, 0f)
        topRightRadius = array.getDimension(R.styleable.ShadowConstraintLayout_scl_topRightRadius, 0f)
        bottomLeftRadius =
            array.getDimension(R.styleable.ShadowConstraintLayout_scl_bottomLeftRadius, 0f)
        bottomRightRadius =
            array.getDimension(R.styleable.ShadowConstraintLayout_scl_bottomRightRadius, 0f)
        shadowColor = array.getColor(
            R.styleable.ShadowConstraintLayout_scl_shadowColor,
            ContextCompat.getColor(context, R.color.color0F8C8B99)
        )
        // 0 marks both colors as unset, so an explicitly transparent value acts as unset; a 0
        // bgEndColor means no gradient is ever created.
        bgColor = array.getColor(R.styleable.ShadowConstraintLayout_scl_bgColor, defaultValue)
        bgEndColor = array.getColor(R.styleable.ShadowConstraintLayout_scl_bgEndColor, defaultValue)

        // The default shadow radius is about 10dp, taken from the system display density; for
        // example, density 3.0 gives 30.5 px.
        val density = Resources.getSystem().displayMetrics.density
        shadowRadius =
            array.getDimension(R.styleable.ShadowConstraintLayout_scl_shadowRadius, density * 10 + 0.5f)
        shadowOffsetX =
            array.getDimension(R.styleable.ShadowConstraintLayout_scl_shadowOffsetX, 0f)
        shadowOffsetY = array.getDimension(R.styleable.ShadowConstraintLayout_scl_shadowOffsetY, 0f)
        rippleForeground =
            array.getBoolean(R.styleable.ShadowConstraintLayout_scl_rippleForeground, false)

        borderWidth =
            array.getDimension(R.styleable.ShadowConstraintLayout_scl_borderWidth, 0f)
        // A 0 borderColor or a 0 borderWidth turns the border off in onDraw.
        borderColor = array.getColor(R.styleable.ShadowConstraintLayout_scl_borderColor, defaultValue)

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
            // Drawn before the clip, so the shadow spreading outside the path is not cut by it;
            // below API 26 neither this shadow nor its bgColor fill is drawn.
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
            // The radii array holds an x,y pair for each corner, clockwise from top-left, so every
            // corner is a circular arc; for example, topLeftRadius 16 gives a 16 px quarter circle
            // at the top left. The path is reset first because it is reused on every size change.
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
            // Spans the top edge from x 0 to the full width, so the color changes left to right
            // and stays constant vertically; a new gradient replaces the old one on each size
            // change.
            bgGradient = LinearGradient(
                0f, 0f, width.toFloat(), 0f,
                bgColor, bgEndColor, Shader.TileMode.CLAMP
            )
        }
    }

    companion object {
        /**
         * Sentinel for unset colors, compared against bgEndColor.
         */
        const val defaultValue = 0
    }
}
