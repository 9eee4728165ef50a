package gpuimage

import android.opengl.GLES20
import android.opengl.GLSurfaceView
import gpufilter.GpuFilter
import java.util.LinkedList
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/** Draws the uploaded picture through the filter on a GLSurfaceView, fitted to the view's size. */
class ImageRenderer : GLSurfaceView.Renderer {
    private val pending = LinkedList<Runnable>()
    var filter: GpuFilter = GpuFilter()
    var textureId = 0

    /** Runs [runnable] on the GL thread before the next frame. */
    fun queueRunnable(runnable: Runnable) {
        synchronized(pending) { pending.add(runnable) }
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        GLES20.glClearColor(0f, 0f, 0f, 0f)
        filter.init()
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
    }

    override fun onDrawFrame(gl: GL10?) {
        while (true) {
            val runnable = synchronized(pending) { pending.poll() } ?: break
            runnable.run()
        }
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        if (textureId != 0) filter.draw(textureId)
    }
}
