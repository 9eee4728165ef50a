package com.melvovan.libopengl

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.cutout.enhance3.GlFilterProcessor
import app.filter.AdjustFilter
import app.filter.BitmapFilter
import app.filter.BitmapSource

/**
 * Stand-in for the GL texture view that shows a picture through an adjust filter or a LUT. OpenGL
 * ES does not run under Robolectric, so this view makes no GL context, texture, shader or render
 * thread and draws nothing through GL: the picture is rendered through the filter by BitmapFilter,
 * or through the LUT by GlFilterProcessor, on the CPU, drawn on the view's canvas fitted to its
 * size, and captureBitmap hands back that rendered picture at the picture's own size, as the GL
 * view reads back its frame.
 */
class OpenGLTextureView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var bitmap: Bitmap? = null
    private var filter: AdjustFilter? = null
    private var lut: BitmapSource? = null
    private var filterStrength = 1f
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

    /** The LUT the picture is shown through; null shows it as it is. */
    fun setFilter(lut: BitmapSource?, filterValue: Float) {
        this.lut = lut
        requestRender()
    }

    /** How much of the LUT shows: 0 shows the picture as it is (compare), anything above the LUT's picture. */
    fun setFilterStrength(strength: Float, mode: Int) {
        filterStrength = strength
        invalidate()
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
        return renderedBitmap ?: (filter?.let { BitmapFilter().filter(source, it) }
            ?: lut?.let { GlFilterProcessor().applyLut(source, it) } ?: source).also {
            renderedBitmap = it
        }
    }

    companion object {
        /** The mode a strength applies to when the view shows one filter. */
        const val DEFAULT_MODE = 0
    }

    override fun onDraw(canvas: Canvas) {
        val rendered = (if (filterStrength > 0f) render() else bitmap) ?: return
        val matrix = Matrix()
        matrix.setRectToRect(
            RectF(0f, 0f, rendered.width.toFloat(), rendered.height.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
        canvas.drawBitmap(rendered, matrix, paint)
    }
}
