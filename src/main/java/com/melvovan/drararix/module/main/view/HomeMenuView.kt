/*
 * Draws a round menu button: a soft drop shadow, a disc filled with a top-to-bottom colour
 * gradient, and an icon bitmap centred on the disc. Styled attributes are read once in init and
 * fix the colours, shadow geometry, disc diameter and icon. onMeasure sizes the view to the disc
 * plus room for the shadow, and onSizeChanged rebuilds the gradient for the new height. onDraw
 * paints the shadow, then the disc, then the icon. Both paints are lazy, so shadowPaint reads the
 * shadow fields only at first draw, after init has set them.
 */
package com.melvovan.drararix.module.main.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import com.melvovan.drararix.module.main.R
import kotlin.math.min

class HomeMenuView @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(mContext, attrs, defStyleAttr) {

    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
            isFilterBitmap = true
            style = Paint.Style.FILL
        }
    }
    private val shadowPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
            style = Paint.Style.FILL
            color = shadowColor
            setShadowLayer(shadowRadius, shadowOffsetX, shadowOffsetY, shadowColor)
        }
    }

    private var startColor = 0
    private var endColor = 0
    private var shadowColor = 0

    private var shadowRadius = 0f
    private var shadowOffsetX = 0f
    private var shadowOffsetY = 0f

    private var menuSize = 0f
    private var iconBitmap: Bitmap? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HomeMenuView)
        startColor = typedArray.getColor(
            R.styleable.HomeMenuView_menuStartColor, Color.parseColor("#4A9DFF")
        )
        endColor = typedArray.getColor(
            R.styleable.HomeMenuView_menuEndColor, Color.parseColor("#317DFD")
        )
        shadowColor = typedArray.getColor(
            R.styleable.HomeMenuView_menuShadowColor, Color.parseColor("#CCC9CCD9")
        )
        // Defaults are dp values converted to px
        shadowRadius = typedArray.getDimension(
            R.styleable.HomeMenuView_menuShadowRadius,
            Resources.getSystem().displayMetrics.density * 7 + 0.5f
        )
        shadowOffsetX = typedArray.getDimension(
            R.styleable.HomeMenuView_menuShadowOffsetX, 0f
        )
        // Unlike the radius and size defaults, this 3f default is raw pixels with no density
        // scaling.
        shadowOffsetY = typedArray.getDimension(
            R.styleable.HomeMenuView_menuShadowOffsetY, 3f
        )
        menuSize = typedArray.getDimension(
            R.styleable.HomeMenuView_menuSize,
            Resources.getSystem().displayMetrics.density * 60 + 0.5f
        )

        val drawableId = typedArray.getResourceId(
            R.styleable.HomeMenuView_menuIcon, R.drawable.ic_choose_photo
        )
        val drawable = AppCompatResources.getDrawable(context, drawableId)
        // toBitmap uses the drawable's intrinsic size; if the drawable is null, iconBitmap stays
        // null and onDraw draws no icon.
        iconBitmap = drawable?.toBitmap()

        typedArray.recycle()

        // Software rendering is used so the shadow layer on shadowPaint is drawn around the filled
        // circle.
        setLayerType(LAYER_TYPE_SOFTWARE, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val linearGradient = LinearGradient(
            0F,
            0F,
            0F,
            h.toFloat(),
            startColor,
            endColor,
            Shader.TileMode.CLAMP
        )

        // The gradient spans the full view height, but the disc is smaller than the view, so it
        // shows only the middle band of the colour ramp.
        paint.shader = linearGradient
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // At density 2 with default attributes: 14.5 * 2 + 120.5 = 149.5, which truncates to 149
        // px.
        val size = (shadowRadius * 2 + menuSize).toInt()
        setMeasuredDimension(
            measureDimension(widthMeasureSpec, size),
            measureDimension(heightMeasureSpec, size)
        )
    }

    /**
     * With AT_MOST 100 and default 149, the result is 100; EXACTLY returns the parent's size;
     * UNSPECIFIED returns the default.
     */
    fun measureDimension(spec: Int, defaultSize: Int): Int {
        return when (View.MeasureSpec.getMode(spec)) {
            View.MeasureSpec.AT_MOST -> min(View.MeasureSpec.getSize(spec), defaultSize)
            View.MeasureSpec.EXACTLY -> View.MeasureSpec.getSize(spec)
            else -> defaultSize
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The disc is moved against the shadow offset, so the shadow, drawn at centre plus offset,
        // ends up centred in the view.
        val centerX = width * 0.5F - shadowOffsetX
        val centerY = height * 0.5F - shadowOffsetY
        // Both circles share one radius, so the gradient disc covers the shadowPaint fill and only
        // the blurred edge shows.
        canvas.drawCircle(centerX, centerY, menuSize * 0.5F, shadowPaint)
        canvas.drawCircle(centerX, centerY, menuSize * 0.5F, paint)

        iconBitmap?.let {
            val drawX = centerX - it.width * 0.5F
            val drawY = centerY - it.height * 0.5F
            canvas.drawBitmap(it, drawX, drawY, paint)
        }
    }
}
