package com.melvovan.libopengl

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.filter.AdjustFilter
import app.filter.BitmapFilter

/**
 * Stand-in for the GL texture view that shows a picture through an adjust filter. OpenGL ES does
 * not run under Robolectric, so this view makes no GL context, texture, shader or render thread
 * and draws nothing through GL: the picture is rendered through the filter by BitmapFilter on the
 * CPU, drawn on the view's canvas fitted to its size, and captureBitmap hands back that rendered
 * picture at the picture's own size, as the GL view reads back its frame.
 */
class OpenGLTextureView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var bitmap: Bitmap? = null
    private var filter: AdjustFilter? = null
    private var renderedBitmap: Bitmap? = null
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    fun setImageBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        requestRender()
    }

    /**
     * The filter the picture is shown through. The adjust filter takes its values by mode
     * (setFilterValue).
     */
    fun setFilter(newTextureFilter: AdjustFilter, filterValue: Float) {
        filter = newTextureFilter
        requestRender()
    }

    /** A slider's value for the filter's item of that mode. */
    fun setFilterValue(value: Float, mode: Int) {
        filter?.setValue(value, mode)
        requestRender()
    }

    /** Hands the picture as now rendered to [callback] on the main thread; nothing without a picture. */
    fun captureBitmap(callback: (Bitmap) -> Unit) {
        val rendered = render() ?: return
        post { callback(rendered) }
    }

    fun onPause() {
    }

    fun onResume() {
        requestRender()
    }

    private fun requestRender() {
        renderedBitmap = null
        invalidate()
    }

    private fun render(): Bitmap? {
        val source = bitmap ?: return null
        return renderedBitmap ?: (filter?.let { BitmapFilter().filter(source, it) } ?: source).also {
            renderedBitmap = it
        }
    }

    override fun onDraw(canvas: Canvas) {
        val rendered = render() ?: return
        val matrix = Matrix()
        matrix.setRectToRect(
            RectF(0f, 0f, rendered.width.toFloat(), rendered.height.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
        canvas.drawBitmap(rendered, matrix, paint)
    }
}
