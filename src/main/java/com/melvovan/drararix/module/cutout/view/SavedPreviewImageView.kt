/*
 * Draws a rectangle filled with defaultColor, inset from the view edges by borderMargin and, when
 * enabled, first drawn with a shadow paint. The first measure pass fixes the rectangle from the
 * measured size minus the margin; later passes keep that rectangle and size the view height around
 * it. onDraw draws nothing until that first measure has set the bounds.
 */
package com.melvovan.drararix.module.cutout.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.melvovan.drararix.module.cutout.R
import kotlin.Lazy
import app.file.ScreenUtils
import app.cutout.support.PreviewPaintFactory
import app.cutout.support.ShadowPaintFactory3
import util.LazyUtils
import kotlin.math.min

class SavedPreviewImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultZero
) : View(context, attrs, defStyleAttr) {

    /**
     * Empty until the first onMeasure, and that emptiness is what onMeasure and onDraw test to
     * tell the first pass from later ones.
     */
    private val bounds = RectF()
    private val paintHolder: Lazy<Paint> = LazyUtils.lazy(PreviewPaintFactory(1))
    private val paint: Paint
        get() = paintHolder.value
    private val shadowPaintHolder: Lazy<Paint> = LazyUtils.lazy(ShadowPaintFactory3(this, 1))
    private val shadowPaint: Paint
        get() = shadowPaintHolder.value
    private val borderMargin: Float
    /**
     * These shadow settings are public vals; the shadow paint factory receives this view itself.
     */
    val shadowColor: Int
    val shadowOffsetX: Float
    val shadowOffsetY: Float
    val shadowRadius: Float
    private val enableShadow: Boolean
    private val defaultColor: Int
    private val bitmapMatrix = Matrix()

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SavedPreviewImageView)
        borderMargin =
            typedArray.getDimension(
                R.styleable.SavedPreviewImageView_spiv_borderMargin,
                Resources.getSystem().displayMetrics.density * 20 + 0.5f
            )
        shadowColor = typedArray.getColor(
            R.styleable.SavedPreviewImageView_spiv_shadowColor,
            ContextCompat.getColor(context, com.melvovan.drararix.lib.base.R.color.color29898B99)
        )
        shadowOffsetX = typedArray.getDimension(
            R.styleable.SavedPreviewImageView_spiv_shadowOffsetX,
            Resources.getSystem().displayMetrics.density * 0 + 0.5f
        )
        shadowOffsetY = typedArray.getDimension(
            R.styleable.SavedPreviewImageView_spiv_shadowOffsetY,
            Resources.getSystem().displayMetrics.density * 0 + 0.5f
        )
        shadowRadius =
            typedArray.getDimension(
                R.styleable.SavedPreviewImageView_spiv_shadowRadius,
                Resources.getSystem().displayMetrics.density * 10 + 0.5f
            )
        enableShadow = typedArray.getBoolean(R.styleable.SavedPreviewImageView_spiv_enableShadow, true)
        defaultColor = typedArray.getColor(
            R.styleable.SavedPreviewImageView_spiv_defaultColor,
            ContextCompat.getColor(context, com.melvovan.drararix.lib.base.R.color.colorEDEDF0)
        )

        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        if (bounds.isEmpty) return
        if (enableShadow) {
            // Drawn before clipRect so that whatever the shadow paint renders outside the bounds
            // is not clipped away.
            canvas.drawRect(bounds, shadowPaint)
        }
        canvas.clipRect(bounds)
        paint.color = defaultColor
        canvas.drawRect(bounds, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // At density 3.0 the default is 600 px; a 600x600 result with the 20 dp margin (60.5 px)
        // gives bounds from 60.5 to 539.5 on both axes.
        if (bounds.isEmpty) {
            // First measure: use a 200dp default and derive the bounds from the border margin
            val targetWidth = resolveSpecSize(
                widthMeasureSpec,
                (Resources.getSystem().displayMetrics.density * 200 + 0.5f).toInt()
            )
            val targetHeight = resolveSpecSize(
                heightMeasureSpec,
                (Resources.getSystem().displayMetrics.density * 200 + 0.5f).toInt()
            )
            setMeasuredDimension(targetWidth, targetHeight)
            bounds.set(
                borderMargin,
                borderMargin,
                measuredWidth.toFloat() - borderMargin,
                measuredHeight.toFloat() - borderMargin
            )
        } else {
            val targetWidth = resolveSpecSize(widthMeasureSpec, ScreenUtils.getScreenWidth())
            // The margin is truncated per side, so with bounds height 479 and margin 60.5 the
            // height becomes 479 + 120 = 599.
            val targetHeight = bounds.height().toInt() + borderMargin.toInt() * 2
            setMeasuredDimension(targetWidth, targetHeight)
        }
    }

    companion object {
        const val defaultZero = 0

        /**
         * EXACTLY uses the spec size, AT_MOST takes the smaller of spec and default, e.g. spec 300
         * with default 600 gives 300, and any other mode returns the default.
         */
        private fun resolveSpecSize(measureSpec: Int, defaultSize: Int): Int {
            val mode = MeasureSpec.getMode(measureSpec)
            val size = MeasureSpec.getSize(measureSpec)
            return when (mode) {
                MeasureSpec.EXACTLY -> {
                    size
                }

                MeasureSpec.AT_MOST -> {
                    min(size, defaultSize)
                }

                else -> {
                    defaultSize
                }
            }
        }
    }
}
