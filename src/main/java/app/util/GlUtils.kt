/*
 * Provides GL helpers that must run on a thread with a current GL context: error checks, an OpenGL
 * ES 3 support test and shader compilation. It also has two checks that compare a value by
 * identity with the ym.d_2.a sentinel.
 */
package app.util

import android.app.ActivityManager
import android.content.Context
import android.opengl.GLES20
import android.util.Log
import com.google.android.gms.internal.measurement.le_2
import com.google.android.gms.internal.measurement.me_2
import app.util.h0_2
import app.util.s3_2

object GlUtils : h0_2 {
    override fun zza(): Any? {
        // touch the shared list before reading the value
        s3_2.a
        return (le_2.b.a.a as me_2).zza()
    }
    fun checkGlError(str: String) {
        // glGetError returns only one pending error flag per call, so errors from earlier calls
        // that were not checked may show up under this label.
        val error = GLES20.glGetError()

        if (error != GLES20.GL_NO_ERROR) {
            val errorMsg = "$str: glError 0x${Integer.toHexString(error)}"
            Log.e("EGLUtils", errorMsg)
            throw RuntimeException(errorMsg)
        }
    }

    /**
     * The sentinel is compared by identity, and anything else is cast. isEmptySegment is the
     * matching test that does not throw.
     */
    fun unwrapSegment(obj: Any?): ym.x_2<Nothing> = if (obj !== ym.d_2.a) obj as ym.x_2<Nothing> else throw IllegalStateException("Does not contain segment")

    fun isEmptySegment(obj: Any?): Boolean = obj === ym.d_2.a

    @Suppress("DEPRECATION")
    fun isGles3Supported(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val configInfo = activityManager.deviceConfigurationInfo

        // reqGlEsVersion keeps the major version in its upper 16 bits, so 0x00030000 means ES 3.0
        // or higher.
        if (configInfo.reqGlEsVersion >= 0x00030000) return true

        return try {
            // This fallback needs a current GL context. Without one glGetString returns null,
            // which is reported as unsupported.
            val version = GLES20.glGetString(GLES20.GL_VERSION)
            if (version == null || !version.startsWith("OpenGL ES 3.")) {
                Log.e("OpenGLSupport", "Device does not support OpenGL ES 3.0")
                false
            } else {
                true
            }
        } catch (e: Exception) {
            Log.e("OpenGLSupport", "Error checking OpenGL version", e)
            false
        }
    }

    fun compileShader(shaderType: Int, source: String): Int {
        val shader = GLES20.glCreateShader(shaderType)
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)

        val compileStatus = IntArray(1)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0)

        // A failed shader is deleted before throwing, so only a successfully compiled handle
        // reaches the caller, who then owns it.
        if (compileStatus[0] == 0) {
            val errorMsg = "Error compiling shader: ${GLES20.glGetShaderInfoLog(shader)}"
            GLES20.glDeleteShader(shader)
            throw RuntimeException(errorMsg)
        }

        return shader
    }

}
