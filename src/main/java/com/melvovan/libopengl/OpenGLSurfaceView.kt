/*
 * Transparent GLSurfaceView that shows one bitmap through ImageRenderer and renders only on
 * request. setImageBitmap stores the bitmap and queues a texture swap, which the renderer runs on
 * the GL thread at the next frame. onPause queues the release of the texture and filter on the GL
 * thread. The renderer keeps the bitmap, so a recreated surface builds the texture again.
 */
package com.melvovan.libopengl

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import glfilter.GlRenderer
import gltexture.BitmapTexture

class OpenGLSurfaceView(context: Context, attr: AttributeSet?) : GLSurfaceView(context, attr) {
    private val imageFilter = GlRenderer(context)
    /**
     * Declared above the init block, so this is initialized before init calls getRender and
     * setRenderer.
     */
    private val renderLazy = lazy { ImageRenderer(imageFilter) }

    private fun getRender(): ImageRenderer {
        return renderLazy.value
    }

    init {
        setEGLContextClientVersion(3)
        //使用32bitcolor
        setEGLConfigChooser(8, 8, 8, 8, 16, 0)
        //画布透明
        holder.setFormat(PixelFormat.TRANSLUCENT)
        // Together with the translucent format, placing the surface above the window lets cleared
        // pixels show the window beneath it.
        setZOrderOnTop(true)
        setRenderer(getRender())
        renderMode = RENDERMODE_WHEN_DIRTY
    }

    fun setImageBitmap(bitmap: Bitmap) {
        val render = getRender()
        // Passing the same bitmap again queues no task but still asks for a render.
        if (render.bitmap != bitmap) {
            render.bitmap = bitmap
            // Queued task, run by the renderer on its next onDrawFrame
            val task = Runnable {
                render.texture?.release()
                val texture = BitmapTexture(bitmap)
                render.filter.setImageSize(texture.width, texture.height)
                render.texture = texture
            }
            synchronized(render.pendingTasks) {
                render.pendingTasks.add(task)
            }
        }
        // In RENDERMODE_WHEN_DIRTY, a frame is drawn and queued tasks are run only after
        // requestRender.
        requestRender()
    }

    fun setGlBackgroundColor(color: Int) {
        // The color is not applied by the renderer
        getRender()
        requestRender()
    }

    fun getRenderedBitmap(): Bitmap {
        return getRender().filter.readBitmap()
    }

    override fun onPause() {
        val render = getRender()
        // The GL objects are freed on the GL thread, where their context is current.
        queueEvent {
            render.texture?.release()
            render.texture = null
            render.filter.destroy()
        }
        super.onPause()
    }
}
