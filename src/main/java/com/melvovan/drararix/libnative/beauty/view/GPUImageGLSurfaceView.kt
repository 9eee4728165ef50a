/*
 * Shows a Bitmap in a GLSurfaceView that a BitmapPipeline renders only on request. setImageBitmap
 * sizes the view to the bitmap and queues the texture upload, and setFilter stores the filter and
 * queues it.
 */
package com.melvovan.drararix.libnative.beauty.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import gpuimage.BitmapPipeline
import gpuimage.FilterRunnable
import gpuimage.GpuConfigChooser
import gpuimage.TextureUploader
import gpufilter.GpuFilter

class GPUImageGLSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : GLSurfaceView(context, attrs) {
    private val renderer = BitmapPipeline(context).apply { surfaceView = this@GPUImageGLSurfaceView }

    init {
        // GLSurfaceView needs the client version and config chooser set before setRenderer, and
        // setRenderMode only after it.
        setEGLContextClientVersion(2)
        this.setZOrderOnTop(true)
        this.setEGLConfigChooser(GpuConfigChooser(renderer))
        this.holder.setFormat(PixelFormat.TRANSLUCENT)
        setRenderer(renderer.imageRenderer)
        setRenderMode(RENDERMODE_WHEN_DIRTY)
        requestRender()
    }

    fun getBitmapWithFilterApplied(): Bitmap? {
        return renderer.bitmap?.let { renderer.applyFilter(it) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Intentionally do nothing
        return true
    }

    fun setFilter(filter: GpuFilter) {
        renderer.filter = filter
        renderer.imageRenderer.queueRunnable(
            FilterRunnable(
                renderer.imageRenderer, filter
            )
        )
        renderer.refresh()
        // In WHEN_DIRTY mode the view draws only on request, so this call is needed to show the
        // new filter.
        requestRender()
    }

    fun setImageBitmap(bitmap: Bitmap) {
        // Fits the bitmap inside the measured size and keeps its ratio. For a 1080x1200 view and a
        // 2000x3000 bitmap, h = 1620 is more than 1200, so h = 1200 and w = 800. This needs a
        // prior measure pass.
        var w = this.measuredWidth
        var h = bitmap.height * w / bitmap.width
        if (h > this.measuredHeight) {
            h = this.measuredHeight
            w = bitmap.width * h / bitmap.height
        }
        val lp: ViewGroup.LayoutParams = layoutParams
        lp.width = w
        lp.height = h
        this.layoutParams = lp
        renderer.bitmap = bitmap
        renderer.imageRenderer.queueRunnable(TextureUploader(renderer.imageRenderer, bitmap))
        renderer.refresh()
    }
}
