/*
 * Draws a colour swatch clipped to a rounded rectangle, with a border whose colour and width
 * depend on the selected state. All colours, sizes and the initial selection come from XML
 * attributes read once in init. A transparent background is shown by stretching a bitmap over the
 * swatch instead of filling a colour.
 */
package com.melvovan.drararix.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.melvovan.drararix.R

class ColorSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private var backgroundColor = Color.WHITE
    private var strokeColor = Color.WHITE
    private var selectedColor = Color.WHITE
    private var strokeWidth = 0f
    private var selectedStrokeWidth = 0f
    private var cornerRadius = 0f
    private var selected = false

    /**
     * Built on first use, which is the first onDraw, so the call below switches this view to a
     * software layer at that point.
     */
    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
            isFilterBitmap = true
            style = Paint.Style.STROKE
            setLayerType(LAYER_TYPE_SOFTWARE, this)
        }
    }

    /**
     * Decoded only when a transparent background is first drawn, and then stretched to the full
     * view bounds.
     */
    private val transparentBitmap by lazy {
        BitmapFactory.decodeResource(resources, R.drawable.bg_transparent)
    }

    private var clipPath = Path()

    private var clipRect = RectF()

    /**
     * Defaults when attributes are absent: 2dp border, 4dp selected border, 8dp corner radius, not
     * selected.
     */
    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ColorSelectionView)
        backgroundColor = ta.getColor(R.styleable.ColorSelectionView_colorSelectionBackgroundColor, Color.WHITE)
        strokeColor = ta.getColor(R.styleable.ColorSelectionView_colorSelectionStrokeColor, ContextCompat.getColor(context, R.color.colorDFDFE0))
        selectedColor = ta.getColor(R.styleable.ColorSelectionView_colorSelectionSelectedColor, ContextCompat.getColor(context, R.color.colorPrimary))
        strokeWidth = ta.getDimension(R.styleable.ColorSelectionView_colorSelectionStrokeWidth, Resources.getSystem().displayMetrics.density * 2 + 0.5f)
        selectedStrokeWidth = ta.getDimension(R.styleable.ColorSelectionView_colorSelectionSelectedStrokeWidth, Resources.getSystem().displayMetrics.density * 4 + 0.5f)
        cornerRadius = ta.getDimension(R.styleable.ColorSelectionView_colorSelectionCornerRadius, Resources.getSystem().displayMetrics.density * 8 + 0.5f)
        selected = ta.getBoolean(R.styleable.ColorSelectionView_colorSelectionSelected, false)
        ta.recycle()
    }

    /**
     * The rounded path is rebuilt on every draw from the current width and height, so size changes
     * need no separate handling.
     */
    override fun onDraw(canvas: Canvas) {
        // 裁剪路径
        clipPath.reset()
        clipPath.addRoundRect(
            0f, 0f, width.toFloat(), height.toFloat(), cornerRadius, cornerRadius, Path.Direction.CW
        )
        // Because the border is drawn after this clip and a stroke is centred on its path, only
        // the inner half of the stroke shows. Example: a 4dp selected stroke appears about 2dp
        // wide.
        canvas.clipPath(clipPath)
        // Exact integer match: only a fully transparent colour takes the bitmap branch, and a
        // translucent colour is filled like any other.
        when (backgroundColor) {
            Color.TRANSPARENT -> {
                clipRect.set(0f, 0f, width.toFloat(), height.toFloat())
                canvas.drawBitmap(transparentBitmap, null, clipRect, paint)
            }

            else -> {
                // 绘制背景
                canvas.drawColor(backgroundColor)
            }
        }
        // 绘制边框描边
        if (selected) {
            // 绘制选中时描边
            paint.strokeWidth = selectedStrokeWidth.toFloat()
            paint.color = selectedColor
            canvas.drawPath(clipPath, paint)
        } else {
            // 绘制非选中时描边
            if (backgroundColor == Color.TRANSPARENT || backgroundColor == Color.WHITE) {
                // 背景为透明色或者白色时，绘制描边
                paint.strokeWidth = strokeWidth
                paint.color = strokeColor
                canvas.drawPath(clipPath, paint)
            }
        }
    }
}
