package effect

import android.content.Context
import android.opengl.GLES20
import gpufilter.GpuFilter
import java.nio.ByteBuffer
import kotlin.math.ln

/**
 * Skin whitening: each colour level goes through a brightening log curve, blended with the original level by
 * mix (0 keeps the picture, 1 takes the whole curve). The levels are computed here and handed to the shader as a
 * 256 x 1 table, which it looks up for the red, green and blue of every pixel.
 */
class WhiteningEffect(context: Context) : GpuFilter(WHITENING_FRAGMENT) {

    var mix = 0f
        set(value) {
            field = value
            tableChanged = true
        }

    private var tableChanged = true
    private var tableTexture = 0
    private var tableHandle = 0

    /** The level that [level] (0 to 255) becomes at the current mix. */
    fun whiten(level: Int): Int {
        val x = level / 255f
        val curve = (ln(x * (BETA - 1) + 1) / ln(BETA)).toFloat()
        return Math.round((x + (curve - x) * mix) * 255).coerceIn(0, 255)
    }

    override fun onInit() {
        tableHandle = GLES20.glGetUniformLocation(program, "curveTexture")
        val textures = IntArray(1)
        GLES20.glGenTextures(1, textures, 0)
        tableTexture = textures[0]
    }

    override fun onDrawPre() {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tableTexture)
        if (tableChanged) {
            val table = ByteBuffer.allocateDirect(256 * 4)
            for (level in 0 until 256) {
                val value = whiten(level).toByte()
                table.put(value).put(value).put(value).put(255.toByte())
            }
            table.position(0)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
            GLES20.glTexImage2D(
                GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, 256, 1, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, table
            )
            tableChanged = false
        }
        GLES20.glUniform1i(tableHandle, 1)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
    }

    companion object {
        /** How strongly the curve lifts the dark and middle levels. */
        private const val BETA = 4.0

        /** Each channel indexes the table at the centre of its texel: level / 255 * 255/256 + 0.5/256. */
        private const val WHITENING_FRAGMENT = """
            varying highp vec2 textureCoordinate;
            uniform sampler2D inputImageTexture;
            uniform sampler2D curveTexture;
            highp float level(highp float c) {
                return texture2D(curveTexture, vec2(c * 0.99609375 + 0.001953125, 0.5)).r;
            }
            void main() {
                highp vec4 color = texture2D(inputImageTexture, textureCoordinate);
                gl_FragColor = vec4(level(color.r), level(color.g), level(color.b), color.a);
            }"""
    }
}
