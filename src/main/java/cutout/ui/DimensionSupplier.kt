/*
 * For type 0, returns the pixel width of one of four tiles across the screen; any other type
 * returns Unit.
 */
package cutout.ui

import android.content.res.Resources
import app.file.ScreenUtils

class DimensionSupplier(private val type: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                val margin = (16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                val availableWidth = ScreenUtils.getScreenWidth() - margin * 2

                // At 1080px and density 3, margins are 48 and spacing is 24, so the width is (984
                // - 72) / 4 = 228.
                val spacing = (8 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

                (availableWidth - 3 * spacing) / 4
            }
            else -> Unit
        }
    }
}
