/*
 * Holds process-wide mutable login flags and sign-in configuration strings, plus Matrix extensions
 * that read rotation in degrees and scale from the matrix values.
 */
package app.util

import android.graphics.Matrix
import kotlin.math.atan2
import kotlin.math.sqrt

object AppHelper {
    var isLoggedIn = false
    var isEnabled = true
    var wechatAppId = "YOUR_WECHAT_APP_ID"
    var wechatAppSecret = "YOUR_APP_SECRET"
    var wechatCode = ""
    var googleClientId = "YOUR_GOOGLE_CLIENT_ID"
    var googleIdToken = ""

    /**
     * Returns atan2(skew-x, scale-x) in degrees; values 1 and 1 give 45.
     */
    fun Matrix.getRotation(): Float {
        val values = FloatArray(9)
        getValues(values)
        return (atan2(values[Matrix.MSKEW_X].toDouble(), values[Matrix.MSCALE_X].toDouble()).toFloat() * (180 / Math.PI)).toFloat()
    }
    /**
     * Length of the first column: scale-x 3 and skew-y 4 give 5.
     */
    fun Matrix.getScale(): Float {
        val values = FloatArray(9)
        getValues(values)
        return sqrt((values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]))
    }
}
