/*
 * Draws a FilterResult over an optional bitmap: surface creation initializes the filter and turns
 * the bitmap into a texture whose size it gives the filter, surface changes pass the view size on,
 * and each frame clears, runs queued tasks on the GL thread, then draws any texture.
 */
package com.melvovan.libopengl

import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import filter.FilterResult
import java.util.LinkedList
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import texture.BitmapTexture

class ImageFilterRenderer(var imageFilter: FilterResult) : GLSurfaceView.Renderer,
    GLTextureView.Renderer {
    var bitmap: Bitmap? = null

    /**
     * Callers add tasks under this list's lock, and onDrawFrame runs them before drawing.
     */
    val pendingTasks = LinkedList<Runnable>()

    var texture: BitmapTexture? = null

    var viewWidth = 0
    var viewHeight = 0

    override fun onSurfaceCreated(
        gl: GL10,
        eglConfig: EGLConfig?
    ) {
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f)
        GLES20.glDisable(GLES20.GL_BLEND)

        imageFilter.initialize()

        // A bitmap set after this point gets no texture, so frames stay cleared.
        bitmap?.let {
            val currentTexture = BitmapTexture(it)
            imageFilter.setTextureSize(currentTexture.outputWidth, currentTexture.outputHeight)

            texture = currentTexture
        }
    }

    override fun onSurfaceChanged(
        gl: GL10,
        width: Int,
        height: Int
    ) {
        viewWidth = width
        viewHeight = height

        GLES20.glViewport(0, 0, width, height)

        imageFilter.surfaceWidth = viewWidth
        imageFilter.surfaceHeight = viewHeight
    }

    override fun onDrawFrame(gl: GL10) {
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)

        // 在 GL 线程中执行排队的任务
        synchronized(pendingTasks) {
            // Tasks queued by a running task are drained in the same frame.
            while (pendingTasks.isNotEmpty()) {
                pendingTasks.poll()?.run()
            }
        }

        texture?.let {
            imageFilter.draw(it)
        }
    }
}
