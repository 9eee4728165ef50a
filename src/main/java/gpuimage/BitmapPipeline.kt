package gpuimage

import android.content.Context
import android.graphics.Bitmap
import android.opengl.GLSurfaceView
import gpufilter.GpuFilter
import render.WhiteningRenderer
import render.WhiteningStep

/**
 * The picture and filter a GPUImageGLSurfaceView shows: imageRenderer draws them on the view's GL thread, and
 * applyFilter renders the picture through the filter off screen for a bitmap.
 */
class BitmapPipeline(private val context: Context) {
    var surfaceView: GLSurfaceView? = null
    var filter: GpuFilter = GpuFilter()
    var bitmap: Bitmap? = null
    val imageRenderer = ImageRenderer()

    fun refresh() {
        surfaceView?.requestRender()
    }

    /**
     * The bitmap drawn through the filter in an off-screen context of its own; the filter is set up again on the
     * view's GL thread afterwards. It throws where there is no OpenGL ES.
     */
    fun applyFilter(bitmap: Bitmap): Bitmap {
        val renderer = WhiteningRenderer(context)
        renderer.pipeline.addStep(WhiteningStep(renderer.pipeline, filter))
        renderer.setup()
        val result = renderer.process(bitmap)
        imageRenderer.queueRunnable(FilterRunnable(imageRenderer, filter))
        refresh()
        return result
    }
}
