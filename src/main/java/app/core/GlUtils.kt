/*
 * OpenGL ES helpers for a thread with a current GL context. checkGlError turns a pending GL error
 * into a logged RuntimeException, and compileShader returns a compiled shader handle or throws
 * with the compiler log. isOpenGlEs3Supported checks the device configuration first and the
 * driver's version string second, and returns false on any exception.
 */
package app.core

import android.app.ActivityManager
import android.content.Context
import android.opengl.GLES20
import android.util.Log
import com.google.android.gms.internal.measurement.gc_2
import app.core.i0
import app.core.w3_2

object GlUtils : i0 {
    fun checkGlError(operation: String) {
        val error = GLES20.glGetError()
        if (error != GLES20.GL_NO_ERROR) {
            val message = "$operation: glError 0x" + Integer.toHexString(error)
            Log.e("EGLUtils", message)
            throw RuntimeException(message)
        }
    }

    fun isOpenGlEs3Supported(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val configurationInfo = activityManager.deviceConfigurationInfo
        try {
            // reqGlEsVersion keeps the major version in its upper 16 bits, so 0x30000 is 3.0 and
            // any later version also passes.
            if (configurationInfo.reqGlEsVersion >= 0x30000) {
                return true
            }
            val versionString = GLES20.glGetString(GLES20.GL_VERSION)
            // A null version string, or one that fails the "OpenGL ES 3." test, leads to the
            // logged false.
            if (versionString != null && lm.r_2.s(versionString, "OpenGL ES 3.", false)) {
                return true
            }
            Log.e("OpenGLSupport", "Device does not support OpenGL ES 3.0")
            return false
        } catch (e: Exception) {
            Log.e("OpenGLSupport", "Error checking OpenGL version", e)
            return false
        }
    }

    fun compileShader(type: Int, shaderCode: String): Int {
        val shader = GLES20.glCreateShader(type)
        GLES20.glShaderSource(shader, shaderCode)
        GLES20.glCompileShader(shader)
        val compileStatus = IntArray(1)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0)
        // Zero means compilation failed; the shader is deleted before throwing so its handle is
        // not left behind.
        if (compileStatus[0] == 0) {
            val log = GLES20.glGetShaderInfoLog(shader)
            GLES20.glDeleteShader(shader)
            throw RuntimeException("Error compiling shader: $log")
        }
        return shader
    }

    override fun zza(): Any? {
        // Reading the shared list first makes sure its holder class is initialized.
        w3_2.a
        return gc_2.b.get().C()
    }
}
