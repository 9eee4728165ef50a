package com.melvovan.drararix.module.cutout.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Size
import android.view.View
import crop.ExtenderRatioItem
import kotlin.math.roundToInt

/**
 * The AI extender's canvas: the source picture on the larger canvas that the expand task fills. In equal ratio mode
 * the canvas keeps the picture's ratio and is the expand percent of its size (120 makes each side 1.2 times as
 * long), the picture in its middle; in free mode it is the smallest canvas of the chosen ratio that holds the
 * picture, which may be moved inside it (the freeform ratio keeps the picture's own size).
 */
class AIExtenderCanvasView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    enum class ToolMode { EQUAL_RATIO, FREE }

    interface Callback

    /** The canvas size and where the source picture stands on it, in the source's pixels. */
    class RenderContext(val size: Size, val rect: Rect)

    var sourceBitmap: Bitmap? = null
        private set

    /** The picture's move from the middle of the canvas in free mode, in canvas pixels. */
    var offsetX = 0f

    var offsetY = 0f

    private var toolMode = ToolMode.EQUAL_RATIO

    private var expandPercent = 100

    private var selectedRatio: ExtenderRatioItem? = null

    private var loadingImage = false

    private var canvasSizeListener: ((Int, Int, Int, Int) -> Unit)? = null

    private val canvasPaint = Paint().apply { color = Color.rgb(0xDD, 0xDD, 0xE3) }

    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)

    private val drawRect = RectF()

    fun setToolMode(mode: ToolMode) {
        toolMode = mode
        updateCanvasState()
    }

    fun setExpandPercent(percent: Int) {
        expandPercent = percent
        updateCanvasState()
    }

    fun setSelectedRatio(ratio: ExtenderRatioItem?) {
        selectedRatio = ratio
        updateCanvasState()
    }

    fun setLoadingImage(loading: Boolean) {
        loadingImage = loading
        invalidate()
    }

    fun setSourceBitmap(bitmap: Bitmap?) {
        sourceBitmap = bitmap
        offsetX = 0f
        offsetY = 0f
        updateCanvasState()
    }

    fun setImageBitmap(bitmap: Bitmap?) = setSourceBitmap(bitmap)

    /** The listener hears the canvas width and height, then the source's, whenever they change. */
    fun setOnCanvasSizeChangedListener(listener: (Int, Int, Int, Int) -> Unit) {
        canvasSizeListener = listener
        updateCanvasState()
    }

    /** Recomputes the canvas for the mode, percent, ratio and offset, tells the listener and redraws. */
    fun updateCanvasState() {
        val source = sourceBitmap
        if (source != null) {
            val context = buildRenderContext(source)
            canvasSizeListener?.invoke(context.size.width, context.size.height, source.width, source.height)
        }
        invalidate()
    }

    fun buildRenderContext(source: Bitmap): RenderContext {
        val w = source.width
        val h = source.height
        val ratio = selectedRatio
        val size = when {
            toolMode == ToolMode.EQUAL_RATIO -> Size(
                (w * expandPercent / 100f).roundToInt().coerceAtLeast(w),
                (h * expandPercent / 100f).roundToInt().coerceAtLeast(h)
            )
            ratio == null || ratio.isFreeform -> Size(w, h)
            else -> {
                val rw = ratio.aspectWidth ?: 1
                val rh = ratio.aspectHeight ?: 1
                if (w * rh >= h * rw) Size(w, (w * rh / rw.toFloat()).roundToInt()) else Size((h * rw / rh.toFloat()).roundToInt(), h)
            }
        }
        val freeX = (size.width - w) / 2f
        val freeY = (size.height - h) / 2f
        val left = (freeX + offsetX).coerceIn(0f, size.width - w.toFloat()).roundToInt()
        val top = (freeY + offsetY).coerceIn(0f, size.height - h.toFloat()).roundToInt()
        return RenderContext(size, Rect(left, top, left + w, top + h))
    }

    fun getExpandRequestRenderContext(): RenderContext? = sourceBitmap?.let { buildRenderContext(it) }

    /** The picture on the canvas, transparent around it: what the expand task is sent. */
    fun renderExpandBitmap(): Bitmap? {
        val source = sourceBitmap ?: return null
        val context = buildRenderContext(source)
        val out = Bitmap.createBitmap(context.size.width, context.size.height, Bitmap.Config.ARGB_8888)
        Canvas(out).drawBitmap(source, null, context.rect, bitmapPaint)
        return out
    }

    fun getCurrentBitmap(): Bitmap? = sourceBitmap

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val source = sourceBitmap ?: return
        if (loadingImage || width == 0 || height == 0) return
        val context = buildRenderContext(source)
        val scale = minOf(width.toFloat() / context.size.width, height.toFloat() / context.size.height)
        val left = (width - context.size.width * scale) / 2
        val top = (height - context.size.height * scale) / 2
        canvas.drawRect(left, top, width - left, height - top, canvasPaint)
        drawRect.set(
            left + context.rect.left * scale,
            top + context.rect.top * scale,
            left + context.rect.right * scale,
            top + context.rect.bottom * scale
        )
        canvas.drawBitmap(source, null, drawRect, bitmapPaint)
    }
}
