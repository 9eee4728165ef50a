/*
 * Draws a round plus-sign button: a filled circle with a drop shadow and two crossing stroked
 * lines. Sizes, colors and shadow settings are read once from styled attributes in init, with
 * density-scaled defaults, and stay fixed afterwards. The two paints are built lazily, so they are
 * created during drawing, after init has stored the values they copy. An oval-masked ripple set as
 * the foreground gives touch feedback over the circle.
 */
package com.melvovan.drararix.module.cutout.view

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.melvovan.drararix.module.cutout.R

class CutoutAddView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val radius: Float
    private val shadowColor: Int
    private val shadowRadius: Float
    private val shadowOffsetX: Float
    private val shadowOffsetY: Float
    private val addColor: Int
    private val addWidth: Float
    private val addMargin: Float
    private val fadedShadowColor: Int

    /**
     * Lazy so the paint reads shadowColor and the shadow settings only after init assigns them; an
     * eager initializer here would run before init and copy zeros.
     */
    private val shadowPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = shadowColor
            setShadowLayer(shadowRadius, shadowOffsetX, shadowOffsetY, fadedShadowColor)
        }
    }

    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            color = addColor
            strokeWidth = addWidth
        }
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CutoutAddView)
        // Defaults convert dp to pixels plus 0.5; at density 3 the default radius is 3 * 22 + 0.5
        // = 66.5 px.
        radius = typedArray.getDimension(
            R.styleable.CutoutAddView_cavRadius,
            Resources.getSystem().displayMetrics.density * 22 + 0.5f
        )
        shadowColor = typedArray.getColor(
            R.styleable.CutoutAddView_cavShadowColor,
            ContextCompat.getColor(context, com.melvovan.drararix.lib.base.R.color.color5555FF)
        )
        addColor = typedArray.getColor(
            R.styleable.CutoutAddView_cavAddColor,
            Color.WHITE
        )
        addWidth = typedArray.getDimension(
            R.styleable.CutoutAddView_cavAddWidth,
            Resources.getSystem().displayMetrics.density * 2 + 0.5f
        )
        addMargin = typedArray.getDimension(
            R.styleable.CutoutAddView_cavAddMargin,
            Resources.getSystem().displayMetrics.density * 9 + 0.5f
        )
        fadedShadowColor = typedArray.getColor(
            R.styleable.CutoutAddView_cavShadowColor,
            Color.parseColor("#665555FF")
        )
        shadowRadius = typedArray.getDimension(
            R.styleable.CutoutAddView_cavShadowRadius,
            Resources.getSystem().displayMetrics.density * 16 + 0.5f
        )
        shadowOffsetX =
            typedArray.getDimension(R.styleable.CutoutAddView_cavShadowOffsetX, 0f)
        shadowOffsetY =
            typedArray.getDimension(
                R.styleable.CutoutAddView_cavShadowOffsetY,
                Resources.getSystem().displayMetrics.density * 5 + 0.5f
            )
        typedArray.recycle()

        val colorStateList = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                com.melvovan.drararix.lib.base.R.color.color33FFFFFF
            )
        )
        val shapeDrawable = ShapeDrawable(OvalShape()).apply {
            // Inside apply this is the ShapeDrawable's own paint, not the view's plus-sign paint,
            // so the lazy field stays untouched; the opaque mask keeps the ripple inside the oval.
            paint.color = Color.WHITE
        }
        val rippleDrawable = RippleDrawable(colorStateList, null, shapeDrawable).apply {
            // The qualified receiver is needed because RippleDrawable has its own radius property,
            // which would otherwise shadow the view's field.
            radius = this@CutoutAddView.radius.toInt()
        }
        foreground = rippleDrawable
    }

    override fun onDraw(canvas: Canvas) {
        val cX  = width * 0.5f
        val cY = height * 0.5f

        canvas.drawCircle(cX, cY, radius, shadowPaint)

        // Each arm reaches radius minus addMargin from the center, stopping addMargin short of the
        // circle edge; with defaults at density 3 that is 66.5 - 27.5 = 39 px.
        val size = (radius * 2 - addMargin * 2) / 2
        canvas.drawLine(cX, cY - size, cX, cY + size, paint)
        canvas.drawLine(cX - size, cY, cX + size, cY, paint)
    }

    /**
     * Both measure specs are ignored: the size is the diameter plus twice the shadow offset per
     * axis, truncated, so defaults at density 3 give 133 by 164 px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = (radius * 2 + shadowOffsetX * 2).toInt()
        val height = (radius * 2 + shadowOffsetY * 2).toInt()
        setMeasuredDimension(width, height)
    }
}
