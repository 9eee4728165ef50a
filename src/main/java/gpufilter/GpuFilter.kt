package gpufilter

import android.opengl.EGL14
import android.opengl.EGLContext
import android.opengl.GLES20
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * An OpenGL ES 2 program that draws a texture over the whole target. The plain filter draws it unchanged; a
 * subclass gives its own fragment shader and sets its uniforms in onDrawPre. init runs on the GL thread.
 */
open class GpuFilter(private val fragmentShader: String = NO_FILTER_FRAGMENT) {
    var program = 0
        private set
    private var positionHandle = 0
    private var texCoordHandle = 0
    private var textureHandle = 0

    /** The program that init made on each GL context; init on that context again deletes it first. */
    private val programs = HashMap<EGLContext, Int>()

    fun init() {
        val context = EGL14.eglGetCurrentContext()
        programs[context]?.let { GLES20.glDeleteProgram(it) }
        program = loadProgram(VERTEX_SHADER, fragmentShader)
        programs[context] = program
        positionHandle = GLES20.glGetAttribLocation(program, "position")
        texCoordHandle = GLES20.glGetAttribLocation(program, "inputTextureCoordinate")
        textureHandle = GLES20.glGetUniformLocation(program, "inputImageTexture")
        onInit()
    }

    open fun onInit() {}

    open fun onDrawPre() {}

    /**
     * Draws the texture; on screen its first row goes to the top, off screen (into a frame buffer that is read
     * back from its first row) to the bottom, so the rows read back are in the texture's order.
     */
    fun draw(textureId: Int, offscreen: Boolean = false) {
        GLES20.glUseProgram(program)
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, CUBE)
        GLES20.glEnableVertexAttribArray(positionHandle)
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, if (offscreen) OFFSCREEN else TEXTURE)
        GLES20.glEnableVertexAttribArray(texCoordHandle)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
        GLES20.glUniform1i(textureHandle, 0)
        onDrawPre()
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        GLES20.glDisableVertexAttribArray(positionHandle)
        GLES20.glDisableVertexAttribArray(texCoordHandle)
    }

    companion object {
        const val VERTEX_SHADER = """
            attribute vec4 position;
            attribute vec4 inputTextureCoordinate;
            varying vec2 textureCoordinate;
            void main() {
                gl_Position = position;
                textureCoordinate = inputTextureCoordinate.xy;
            }"""

        const val NO_FILTER_FRAGMENT = """
            varying highp vec2 textureCoordinate;
            uniform sampler2D inputImageTexture;
            void main() {
                gl_FragColor = texture2D(inputImageTexture, textureCoordinate);
            }"""

        /** The whole target as a triangle strip, and the texture's corners in the same order (row 0 at the top). */
        private val CUBE = floatBuffer(floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f))
        private val TEXTURE = floatBuffer(floatArrayOf(0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f))
        private val OFFSCREEN = floatBuffer(floatArrayOf(0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f))

        private fun floatBuffer(values: FloatArray): FloatBuffer =
            ByteBuffer.allocateDirect(values.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().apply {
                put(values)
                position(0)
            }

        /** Compiles and links the two shaders; a failure throws with the GL log. */
        fun loadProgram(vertex: String, fragment: String): Int {
            val program = GLES20.glCreateProgram()
            val vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertex)
            val fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragment)
            GLES20.glAttachShader(program, vertexShader)
            GLES20.glAttachShader(program, fragmentShader)
            GLES20.glLinkProgram(program)
            GLES20.glDeleteShader(vertexShader)
            GLES20.glDeleteShader(fragmentShader)
            val status = IntArray(1)
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0)
            check(status[0] != 0) { "Link program failed: " + GLES20.glGetProgramInfoLog(program) }
            return program
        }

        private fun loadShader(type: Int, source: String): Int {
            val shader = GLES20.glCreateShader(type)
            GLES20.glShaderSource(shader, source)
            GLES20.glCompileShader(shader)
            val status = IntArray(1)
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0)
            if (status[0] == 0) {
                val log = GLES20.glGetShaderInfoLog(shader)
                GLES20.glDeleteShader(shader)
                error("Compile shader failed: $log")
            }
            return shader
        }
    }
}
