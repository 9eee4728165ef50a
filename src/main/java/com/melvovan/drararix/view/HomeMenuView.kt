/*
 * Draws a round button: a shadowed circle filled with a top-to-bottom gradient, with an icon
 * bitmap centered on it. init reads colors, sizes and the icon from attributes and switches to a
 * software layer so the shadow can draw. onSizeChanged builds the gradient on the main paint,
 * which onDraw then uses for both the circle and the icon. onMeasure reserves room for the circle
 * plus its shadow blur.
 */
package com.melvovan.drararix.view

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
import com.melvovan.drararix.R
import kotlin.math.min

class HomeMenuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
            isFilterBitmap = true
            style = Paint.Style.FILL
        }
    }

    /**
     * Lazy, so it reads shadowColor and the shadow offsets only on first draw, after init has set
     * them.
     */
    private val shadowPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
            style = Paint.Style.FILL
            color = shadowColor
            setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
        }
    }

    private var gradientStartColor = 0
    private var gradientEndColor = 0
    private var shadowColor = 0
    private var shadowRadius = 0f
    private var shadowDx = 0f
    private var shadowDy = 0f

    private var circleDiameter = 0f


    private var iconResId: Int = 0
    private var iconBitmap: Bitmap? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HomeMenuView)
        gradientStartColor = typedArray.getColor(7, Color.parseColor("#4A9DFF"))
        gradientEndColor = typedArray.getColor(0, Color.parseColor("#317DFD"))
        shadowColor = typedArray.getColor(2, Color.parseColor("#CCC9CCD9"))
        // Default sizes are dp values converted to pixels
        shadowRadius = typedArray.getDimension(5, Resources.getSystem().displayMetrics.density * 7 + 0.5f)
        shadowDx = typedArray.getDimension(3, 0f)
        shadowDy = typedArray.getDimension(4, 3f)
        circleDiameter = typedArray.getDimension(6, Resources.getSystem().displayMetrics.density * 60 + 0.5f)
        iconResId = typedArray.getResourceId(1, R.drawable.ic_choose_photo)
        iconBitmap = AppCompatResources.getDrawable(context, iconResId)?.toBitmap()
        typedArray.recycle()
        // A software layer lets the shadow layer on shadowPaint draw around a circle, which
        // hardware rendering on older Android versions supports only for text.
        setLayerType(LAYER_TYPE_SOFTWARE, paint)
    }

    private fun resolveSize(measureSpec: Int, desiredSize: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)

        return when (mode) {
            MeasureSpec.AT_MOST -> min(size, desiredSize)
            MeasureSpec.EXACTLY -> size
            else -> desiredSize
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The center is shifted against the shadow offset, so the circle sits off-center by
        // (−shadowDx, −shadowDy) and the shadow, cast at (+shadowDx, +shadowDy), stays around the
        // view center.
        val centerX = width * 0.5f - shadowDx
        val centerY = height * 0.5f - shadowDy

        // The shadow circle is drawn first so that the gradient circle covers all of it except its
        // blurred rim.
        canvas.drawCircle(centerX, centerY, circleDiameter * 0.5f, shadowPaint)
        canvas.drawCircle(centerX, centerY, circleDiameter * 0.5f, paint)

        iconBitmap?.let { icon ->
            canvas.drawBitmap(
                icon, centerX - icon.width * 0.5f, centerY - icon.height * 0.5f, paint
            )
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Room for the circle plus the shadow blur on both sides; for example, density 3 gives a
        // 180.5 diameter and a 21.5 radius, 223.5 in all, which is truncated to 223.
        val contentSize = (circleDiameter + shadowRadius * 2).toInt()
        val width = resolveSize(widthMeasureSpec, contentSize)
        val height = resolveSize(heightMeasureSpec, contentSize)
        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The gradient spans the full view height with CLAMP, so it has to be rebuilt whenever the
        // height changes.
        LinearGradient(
            0f,
            0f,
            0f,
            h.toFloat(),
            gradientStartColor,
            gradientEndColor,
            Shader.TileMode.CLAMP
        ).also {
            paint.shader = it
        }
    }
}
