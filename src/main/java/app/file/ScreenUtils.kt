/*
 * Reads the system Resources on every call, so values come from the default display, not an
 * activity's configuration. Several names return the same value for different callers.
 */
package app.file

import android.content.Context
import android.content.res.Resources

/** Screen size, status bar height and dp conversion from the system display metrics. */
object ScreenUtils {
    /**
     * A getter, not a stored value, so each call sees the current metrics.
     */
    private val metrics get() = Resources.getSystem().displayMetrics

    @JvmStatic fun getScreenWidth(): Int = metrics.widthPixels
    @JvmStatic fun getScreenHeight(): Int = metrics.heightPixels
    @JvmStatic fun screenWidth(): Int = metrics.widthPixels
    @JvmStatic fun screenHeight(): Int = metrics.heightPixels

    @get:JvmName("screenWidthPx")
    val screenWidth: Int get() = metrics.widthPixels

    /**
     * Rounds to the nearest pixel: at density 2.75, 16dp gives 44 + 0.5 = 44.5, truncated to 44.
     */
    @JvmStatic fun dp2px(dp: Float): Int = (dp * metrics.density + 0.5f).toInt()
    @JvmStatic fun dp(dp: Float): Int = dp2px(dp)
    @JvmStatic fun dpToPx(dp: Float): Int = dp2px(dp)

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // Gives 0 when the platform has no status_bar_height dimension.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic fun statusBarHeight(context: Context): Int = getStatusBarHeight(context)
}
