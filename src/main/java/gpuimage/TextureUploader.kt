/*
 * The texture is replaced in a fixed order: the old id is deleted, a new one is made and bound,
 * its parameters and pixels are set, and only then is it published through renderer.textureId.
 */
package gpuimage

import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLUtils

/** Uploads [bitmap] on the GL thread as the texture the renderer draws, replacing the one before. */
class TextureUploader(private val renderer: ImageRenderer, private val bitmap: Bitmap) : Runnable {
    override fun run() {
        // Id 0 means no texture yet, so the first upload deletes nothing.
        if (renderer.textureId != 0) GLES20.glDeleteTextures(1, intArrayOf(renderer.textureId), 0)
        val textures = IntArray(1)
        GLES20.glGenTextures(1, textures, 0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0])
        // Linear filtering with edge clamping: scaled drawing interpolates, and no wrapped pixels
        // appear at the edges.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
        // Stored last, so the renderer's id always names a texture that already holds the bitmap's
        // pixels.
        renderer.textureId = textures[0]
    }
}
