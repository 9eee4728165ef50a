package app.bitmap3

import android.graphics.Color
import androidx.annotation.ColorInt

/** Whether a colour reads as light, so that what lies on it takes a dark variant. */
object ColorBrightness {

    /** Perceived brightness (ITU-R BT.601 weights) of at least half of full white. */
    fun isLightColor(@ColorInt color: Int): Boolean {
        val brightness = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)
        return brightness >= 128
    }
}
