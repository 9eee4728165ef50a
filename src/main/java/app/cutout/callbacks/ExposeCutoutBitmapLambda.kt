/*
 * Sends a bitmap with its intensity and smoothness to the menu view model's startElleRex, then
 * reports an exposure analytics event.
 */
package app.cutout.callbacks

import android.graphics.Bitmap
import analytics2.AnalyticsLogger
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

/**
 * 将位图交给 menuViewModel 处理，并上报 expose_BeautyPage_cutout 事件
 */
class ExposeCutoutBitmapLambda(private val layer: CutoutLayer, private val activity: CutoutActivity) : Function3<Bitmap, Float, Float, Unit> {

    override fun invoke(bmp: Bitmap, intensity: Float, smoothness: Float) {
        // The last argument is true only when the layer's type is exactly "cutout".
        activity.menuViewModel.startElleRex(
            activity, bmp, intensity, smoothness, layer.layerType == "cutout"
        )
        // Both values in the event map are strings, so the source is sent as "1".
        AnalyticsLogger.sendEvent(
            mapOf(
                "expose_BeautyPage_cutout" to "1",
                "_source_" to 1.toString()
            )
        )
    }
}
