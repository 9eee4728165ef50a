/*
 * Gives a LinearLayoutCompat a background shape with rounded top corners and square bottom
 * corners, drawn with a shadow, and clips the canvas to that shape. onSizeChanged rebuilds the
 * path for each new size. onDraw fills the path with a lazily built shadow paint whose fill color
 * follows the dark-mode flag. setLightDarkMode swaps that color and redraws.
 */
package com.melvovan.drararix.lib.base.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.melvovan.drararix.lib.base.R

class ClipTopLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    companion object {
        private const val DEFAULT_FLAG = 0
    }

    private val clipPath = Path()
    private var clipRadius: Float
    /**
     * Built on first use, after init has read every attribute it needs. onDraw and
     * setLightDarkMode are its only readers.
     */
    private val shadowPaintLazy = lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = if (darkMode) darkBackgroundColor else backgroundColor
            setShadowLayer(shadowRadius, shadowOffsetX, shadowOffsetY, shadowColor)
        }
    }
    private val shadowPaint: Paint
        get() = shadowPaintLazy.value as Paint
    private val shadowColor: Int
    private val shadowRadius: Float
    private val shadowOffsetX: Float
    private val shadowOffsetY: Float
    private val backgroundColor: Int
    private val darkBackgroundColor: Int
    private var darkMode: Boolean

    init {
        // default values
        val density = Resources.getSystem().displayMetrics.density
        clipRadius = 22 * density + 0.5f

        // A layout skips onDraw unless this flag is cleared, and the shape and shadow are drawn in
        // onDraw.
        setWillNotDraw(false)
        clipChildren = false

        context.obtainStyledAttributes(attrs, R.styleable.ClipTopLinearLayout).run {
            clipRadius = getDimension(
                R.styleable.ClipTopLinearLayout_clipRadius,
                22 * density + 0.5f
            )

            shadowColor = getColor(
                R.styleable.ClipTopLinearLayout_clipShadowColor, ContextCompat.getColor(
                    context,
                    R.color.color0F8C8B99
                )
            )
            shadowRadius = getDimension(
                R.styleable.ClipTopLinearLayout_clipShadowRadius,
                10 * density + 0.5f
            )
            shadowOffsetX =
                getDimension(R.styleable.ClipTopLinearLayout_clipShadowOffsetX, DEFAULT_FLAG.toFloat())
            shadowOffsetY = getDimension(R.styleable.ClipTopLinearLayout_clipShadowOffsetY, DEFAULT_FLAG.toFloat())
            backgroundColor = getColor(R.styleable.ClipTopLinearLayout_clipBgColor, Color.WHITE)
            darkBackgroundColor = getColor(
                R.styleable.ClipTopLinearLayout_clipDarkBgColor, ContextCompat.getColor(
                    context,
                    R.color.color2D2D33
                )
            )
            darkMode = getBoolean(R.styleable.ClipTopLinearLayout_clipIsDarkMode, false)
            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawPath(clipPath, shadowPaint)
        // The clip is applied after the fill, so the shadow outside the shape is kept. Later
        // drawing on this canvas in the same pass is limited to the shape.
        canvas.clipPath(clipPath)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clipPath.reset()
        // With a radius of 0 the path is a plain rectangle covering the whole view.
        if (clipRadius == 0f) {
            clipPath.moveTo(0f, h.toFloat())
            clipPath.lineTo(0f, 0f)
            clipPath.lineTo(w.toFloat(), 0f)
            clipPath.lineTo(w.toFloat(), h.toFloat())
            clipPath.close()
        } else {
            clipPath.moveTo(0f, h.toFloat())
            clipPath.lineTo(0f, clipRadius)
            // Each quadTo uses the corner as its control point to round that corner. For w 300 and
            // radius 22, the straight top edge runs from x 22 to x 278.
            clipPath.quadTo(0f, 0f, clipRadius, 0f)
            clipPath.lineTo(w - clipRadius, 0f)
            clipPath.quadTo(w.toFloat(), 0f, w.toFloat(), clipRadius)
            clipPath.lineTo(w.toFloat(), h.toFloat())
            clipPath.close()
        }
    }

    fun setLightDarkMode(isDarkMode: Boolean) {
        darkMode = isDarkMode
        // Reading shadowPaint builds it if it has not been built yet. Its shadow layer stays as
        // first set, and only the fill color changes.
        shadowPaint.color = if (darkMode) darkBackgroundColor else backgroundColor
        invalidate()
    }
}
