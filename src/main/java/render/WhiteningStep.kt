/*
 * setup initialises the effect and creates one frame buffer and one output texture. Each draw
 * reallocates that texture at the given size, attaches it to the frame buffer, and has the effect
 * render the input into it.
 */
package render

import android.opengl.GLES20
import gpufilter.GpuFilter

/**
 * Draws its input through the effect (the whitening one on the save path) into a texture of the same size, through
 * a frame buffer.
 */
class WhiteningStep(val pipeline: RenderPipeline, private val effect: GpuFilter) : RenderStep {
    /**
     * Created in setup, which must run on a current GL context before any draw.
     */
    private val frameBuffer = IntArray(1)
    private val outputTexture = IntArray(1)

    override fun setup() {
        effect.init()
        GLES20.glGenFramebuffers(1, frameBuffer, 0)
        GLES20.glGenTextures(1, outputTexture, 0)
    }

    override fun draw(inputTexture: Int, width: Int, height: Int): Int {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, outputTexture[0])
        // Gives the texture width x height RGBA storage with null data. It is reallocated on every
        // draw, so a new picture size is followed.
        GLES20.glTexImage2D(
            GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null
        )
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer[0])
        GLES20.glFramebufferTexture2D(
            GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, outputTexture[0], 0
        )
        GLES20.glViewport(0, 0, width, height)
        effect.draw(inputTexture, offscreen = true)
        return outputTexture[0]
    }
}
