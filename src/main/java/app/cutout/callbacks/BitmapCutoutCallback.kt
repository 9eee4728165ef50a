/*
 * A bitmap callback that opens the beauty editor at the given center point and then sends one
 * exposure event.
 */
package app.cutout.callbacks

import android.graphics.Bitmap
import app.analytics.EventTracker
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import params.AnalyticsParams

/**
 * 得到位图后交给 beautyHelper 处理，并上报美颜页曝光事件。
 */
class BitmapCutoutCallback(
    val layer: CutoutLayer,
    val activity: CutoutActivity,
) : (Bitmap, Float, Float) -> Unit {
    override fun invoke(bitmap: Bitmap, centerX: Float, centerY: Float) {
        // The last argument is true only when the layer's layerType equals "cutout".
        activity.beautyHelper.startBeauty(activity, bitmap, centerX, centerY, layer.layerType == "cutout")
        val pair = AnalyticsParams.create(EventTracker, "expose_BeautyPage_cutout", "1")
        // The event map holds the pair from AnalyticsParams.create plus _source_ set to "1".
        EventTracker.sendParams(
            mapOf(
                pair,
                Pair("_source_", 1.toString())
            )
        )
    }
}
