/*
 * Forwards a tapped color and its grid position to the owning fragment's callback, and logs a
 * custom-color analytics event when position is 1.
 */
package app.cutout.watermark

import android.view.View
import analytics2.AnalyticsLogger

class ColorPickListener(val fragment: CutoutColorFragment) : Function3<View, Int, Int, Unit> {
    override fun invoke(view: View, color: Int, position: Int) {
        fragment.callback?.onBackgroundColorPicked(color, position, true)

        if (position == 1) {
            AnalyticsLogger.logEvent("click_backgroundpage_customizecolor")
        }
    }
}
