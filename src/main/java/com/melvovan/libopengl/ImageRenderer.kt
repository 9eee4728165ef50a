/*
 * Renderer that clears the surface to transparent and draws one bitmap texture through a
 * GlRenderer filter. Other threads add Runnables to pendingTasks while holding its lock.
 * onDrawFrame drains them on the GL thread before drawing, so textures are swapped while the GL
 * context is current. onSurfaceCreated sets up the filter and builds a texture from any bitmap
 * already set. onSurfaceChanged passes the new size to the viewport and the filter.
 */
package com.melvovan.libopengl

import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import glfilter.GlRenderer
import gltexture.BitmapTexture
import java.util.LinkedList
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

class ImageRenderer(imageFilter: GlRenderer) : GLSurfaceView.Renderer,
    GLTextureView.FrameListener {

    var viewWidth = 0
    var viewHeight = 0
    var filter: GlRenderer = imageFilter
    var texture: BitmapTexture? = null
    var bitmap: Bitmap? = null
    val pendingTasks = LinkedList<Runnable>()

    override fun onDrawFrame(gl: GL10) {
        GLES20.glClearColor(0f, 0f, 0f, 0f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        // The tasks run while the lock is held, so a thread adding a task waits until the queue is
        // empty.
        synchronized(pendingTasks) {
            while (!pendingTasks.isEmpty()) {
                pendingTasks.poll()?.run()
            }
        }
        // Until a texture exists, the frame is only cleared.
        texture?.let {
            filter.draw(it)
        }
    }

    override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
        viewWidth = width
        viewHeight = height
        GLES20.glViewport(0, 0, width, height)
        filter.surfaceWidth = width
        filter.surfaceHeight = height
    }

    override fun onSurfaceCreated(gl: GL10, config: EGLConfig?) {
        GLES20.glClearColor(0f, 0f, 0f, 0f)
        GLES20.glDisable(GL10.GL_BLEND)
        filter.setup()
       // This rebuilds the texture when a bitmap was set before the surface, or its context, was
       // created.
       bitmap?.let { nonNullBitmap ->
            val t = BitmapTexture(nonNullBitmap)
            filter.setImageSize(t.width, t.height)
            texture = t
        }
    }
}
