/*
 * Dispatches a three-argument callback by type. Type 0 forwards two ints from a ColorFragment
 * color item to its listener as padding values. Any other type passes a bitmap and its float size
 * to the enhance view model. Arguments are cast without checks, so each must match its case.
 */
package app.cutout.ui

import app.analytics.EventTracker
import android.graphics.Bitmap
import android.view.View
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity

/**
 * [type] selects the work done: 0 handles a color pick in a [ColorFragment],
 * any other value passes a bitmap to a [PhotoEnhanceActivity].
 */
class PairActionCallback(private val target: Any, private val type: Int) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (type) {
            0 -> {
                val fragment = target as ColorFragment
                val value = p1 as View
                val value1 = p2 as Int
                val value2 = p3 as Int
                // A null callback skips the padding call, but the tracking below still runs.
                fragment.callback?.setPadding(value1, value2, true)
                // The event is tracked only when the third argument is 1.
                if (value2 == 1) {
                    EventTracker.instance.trackEvent("click_backgroundpage_customizecolor")
                }
            }
            else -> {
                val activity = target as PhotoEnhanceActivity
                val value = p1 as Bitmap
                // Width and height must arrive as Float; any other number type fails at these
                // casts.
                val width = (p2 as Float)
                val height = (p3 as Float)
                activity.enhanceViewModel.updateBitmap(activity, value, width, height, false)
            }
        }
    }
}
