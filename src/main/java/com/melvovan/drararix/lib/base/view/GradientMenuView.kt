/*
 * Draws a round button made of a shadowed circle, a gradient circle over it and a centered icon
 * bitmap. init reads the attributes and turns the icon drawable into a bitmap. onMeasure sets a
 * square size from the radius and the shadow offset. onSizeChanged fits the icon into bounds and
 * builds the gradient, and onDraw uses both. Drawing before the first size change would give no
 * gradient and a zero-size icon.
 */
package com.melvovan.drararix.lib.base.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.providers.addRippleForegroundOnLayout
import com.melvovan.drararix.lib.base.R
import kotlin.math.abs
import kotlin.math.max

class GradientMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    @ColorInt
    private val startColor: Int

    @ColorInt
    private val endColor: Int

    @ColorInt
    private val shadowColor: Int
    private val radius: Float
    private val shadowRadius: Float
    private val shadowOffsetX: Float
    private val shadowOffsetY: Float
    private var iconBitmap: Bitmap? = null
    private val iconMargin: Float

    init {
        context.obtainStyledAttributes(attrs, R.styleable.GradientMenuView).apply {
            startColor = getColor(
                R.styleable.GradientMenuView_gmvStartColor,
                ContextCompat.getColor(context, R.color.color5EA9F9)
            )
            endColor = getColor(
                R.styleable.GradientMenuView_gmvEndColor,
                ContextCompat.getColor(context, R.color.color545BF6)
            )
            shadowColor = getColor(
                R.styleable.GradientMenuView_gmvShadowColor,
                ContextCompat.getColor(context, R.color.colo99C9CCD9)
            )
            getDimension(R.styleable.GradientMenuView_gmvAngle, 0f)
            // Defaults to 60dp in pixels. This is the radius of the gradient circle, not half the
            // view size.
            radius = getDimension(
                R.styleable.GradientMenuView_gmvRadius,
                Resources.getSystem().displayMetrics.density * 60 + 0.5f
            )
            shadowRadius = getDimension(
                R.styleable.GradientMenuView_gmvShadowRadius,
                Resources.getSystem().displayMetrics.density * 8 + 0.5f
            )
            shadowOffsetX = getDimension(R.styleable.GradientMenuView_gmvShadowOffsetX, 0f)
            shadowOffsetY = getDimension(
                R.styleable.GradientMenuView_gmvShadowOffsetY,
                Resources.getSystem().displayMetrics.density * 5 + 0.5f
            )
            iconMargin = getDimension(
                R.styleable.GradientMenuView_gmvIconMargin,
                Resources.getSystem().displayMetrics.density * 24 + 0.5f
            )
            // Falls back to ic_cutout when no icon attribute is given. If the drawable cannot be
            // loaded, the bitmap stays null and no icon is drawn.
            val drawableId =
                getResourceId(R.styleable.GradientMenuView_gmvIconRes, R.drawable.ic_cutout)
            iconBitmap = AppCompatResources.getDrawable(context, drawableId)?.toBitmap()
            recycle()
            addRippleForegroundOnLayout(radius)
        }
    }

    private val paintLazy =
        lazy {
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL
            }
        }
    private val paint by paintLazy
    /**
     * Fills with shadowColor and adds a blurred copy shifted by the shadow offsets. The paint is
     * built lazily, after init has set these fields.
     */
    private val shadowPaintLazy = lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = shadowColor
            setShadowLayer(shadowRadius, shadowOffsetX, shadowOffsetY, shadowColor)
        }
    }
    private val shadowPaint by shadowPaintLazy

    private var gradient: LinearGradient? = null
    private val bounds: Rect = Rect()

    override fun onDraw(canvas: Canvas) {
        val x = width * .5f
        val y = height * .5f
        paint.shader = gradient
        // The shadow circle is drawn first and 1dp smaller, so the gradient circle covers its
        // solid fill and mostly the shifted blur shows around it.
        canvas.drawCircle(
            x,
            y,
            radius - (Resources.getSystem().displayMetrics.density * 1 + 0.5f),
            shadowPaint
        )
        canvas.drawCircle(x, y, radius, paint)
        iconBitmap?.let {
            canvas.drawBitmap(
                it,
                null,
                bounds,
                paint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the measure specs and leaves room for the larger shadow offset. With density 2
        // defaults, 2 × 120.5 + 10.5 gives a 251-pixel square.
        val size = ((radius * 2) + max(abs(shadowOffsetX), abs(shadowOffsetY))).toInt()
        setMeasuredDimension(size, size)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        iconBitmap?.let {
            val originWidth = it.width
            val originHeight = it.height
            val showWidth:Int
            val showHeight:Int
            // The longer side is scaled to the diameter minus both margins, and the other side
            // follows the aspect ratio using integer math. A square icon takes the else branch.
            // For example, radius 120.5 and margin 48.5 give 144, so a 48 by 32 bitmap shows at
            // 144 by 96.
            if (originWidth > originHeight) {
                showWidth = (radius * 2f - iconMargin * 2f).toInt()
                showHeight = it.height * showWidth / it.width
            } else {
                showHeight = (radius * 2f - iconMargin * 2f).toInt()
                showWidth = it.width * showHeight / it.height
            }
            // Centers the icon in the view. In a 251-pixel square, the 144 by 96 example gets the
            // bounds (53, 77, 197, 173).
            bounds.set(
                (width - showWidth) / 2,
                (height - showHeight) / 2,
                (width + showWidth) / 2,
                (height + showHeight) / 2
            )
        }
        // The gradient spans the view's diagonal, not the circle's, because the view is larger
        // than the circle by the shadow offset. Colors are clamped beyond both ends.
        gradient =
            LinearGradient(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                intArrayOf(startColor, endColor),
                floatArrayOf(0f, 1f),
                Shader.TileMode.CLAMP
            )
    }
}
