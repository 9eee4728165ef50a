/*
 * The context made by setup is an EGL pbuffer context. A texture of the bitmap passes through
 * every step's draw, and glReadPixels reads the result back into a new bitmap. process calls setup
 * itself when no context exists and destroys the context after each picture, so every call
 * rebuilds it and reruns each step's setup.
 */
package render

import android.content.Context
import android.graphics.Bitmap
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.opengl.GLES20
import android.opengl.GLUtils
import effect.WhiteningEffect
import java.nio.ByteBuffer

/**
 * Renders pictures off screen through its pipeline with an OpenGL ES 2 context of its own. setup makes the context
 * and prepares the steps; it throws where the device gives no working OpenGL ES.
 */
class WhiteningRenderer(private val context: Context) {
    var effect: WhiteningEffect? = null
    val pipeline = RenderPipeline()

    /**
     * Surface and context return to their NO_ values after each process, while display keeps its
     * handle.
     */
    private var display: EGLDisplay = EGL14.EGL_NO_DISPLAY
    private var eglContext: EGLContext = EGL14.EGL_NO_CONTEXT
    private var surface: EGLSurface = EGL14.EGL_NO_SURFACE

    fun setup() {
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        // eglInitialize writes the major version into version[0] and the minor version into
        // version[1].
        val version = IntArray(2)
        check(EGL14.eglInitialize(display, version, 0, version, 1)) { "eglInitialize failed" }
        // Asks for an ES 2 capable config with a pbuffer surface and 8 bits per RGBA channel.
        val configAttributes = intArrayOf(
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
            EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_NONE
        )
        val configs = arrayOfNulls<EGLConfig>(1)
        val count = IntArray(1)
        // count[0] > 0 also fails a call that succeeded but matched no config.
        check(EGL14.eglChooseConfig(display, configAttributes, 0, configs, 0, 1, count, 0) && count[0] > 0) {
            "eglChooseConfig failed"
        }
        val contextAttributes = intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE)
        eglContext = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT, contextAttributes, 0)
        // A 1x1 pbuffer is enough to make the context current; the steps draw into frame buffers
        // of the picture's size.
        val surfaceAttributes = intArrayOf(EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE)
        surface = EGL14.eglCreatePbufferSurface(display, configs[0], surfaceAttributes, 0)
        check(EGL14.eglMakeCurrent(display, surface, surface, eglContext)) { "eglMakeCurrent failed" }
        // A null version string means GL calls reach no working ES implementation.
        checkNotNull(GLES20.glGetString(GLES20.GL_VERSION)) { "No OpenGL ES on this device" }
        // The steps' setup runs only after the context is current, since the steps create GL
        // objects.
        pipeline.steps.forEach { it.setup() }
    }

    /** The picture after every step of the pipeline, as a new bitmap of the same size. */
    fun process(bitmap: Bitmap): Bitmap {
        // A previous process destroyed the context, so every call goes through setup again.
        if (eglContext == EGL14.EGL_NO_CONTEXT) setup()
        val width = bitmap.width
        val height = bitmap.height
        val textures = IntArray(1)
        GLES20.glGenTextures(1, textures, 0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0])
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
        var texture = textures[0]
        // Each step's output texture is the next step's input, so texture ends as the last step's
        // output.
        pipeline.steps.forEach { texture = it.draw(texture, width, height) }
        // Allocates 4 bytes per RGBA pixel; for example, 1000x800 needs 3,200,000 bytes.
        val pixels = ByteBuffer.allocateDirect(width * height * 4)
        // Reads whichever frame buffer is still bound; after a WhiteningStep, that is the one
        // holding its output texture.
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels)
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // Rewinds the buffer, since copyPixelsFromBuffer reads from its current position.
        pixels.position(0)
        result.copyPixelsFromBuffer(pixels)
        // Releases the context from the thread before destroying the surface and context. The
        // handles are then reset so the next process sees NO_CONTEXT.
        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
        EGL14.eglDestroySurface(display, surface)
        EGL14.eglDestroyContext(display, eglContext)
        surface = EGL14.EGL_NO_SURFACE
        eglContext = EGL14.EGL_NO_CONTEXT
        return result
    }
}
