/*
 * Runs the layer's filter on a bitmap off the main thread. If a bitmap comes back, it becomes the
 * layer's bitmap, the layer's lightOn flag is cleared, and the view is redrawn and its layer
 * record synced.
 */
package app.cutout.internal

import android.graphics.Bitmap
import app.filter.BitmapFilterProcessor
import app.filter.config.FilterConfig
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.view.cutout.TransformView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend inline fun TransformView.lightenLayer(
    curBitmap: Bitmap,
    layer: CutoutLayer
) {
    // The filter runs on the IO dispatcher. The caller suspends until it finishes, so the layer is
    // only changed after the result exists.
    val resultBitmap = withContext(Dispatchers.IO) {
        BitmapFilterProcessor().process(
            curBitmap,
            FilterConfig(
                context,
                layer.filterInfo
            )
        )
    }

    // A null result leaves the layer, its flag and the record as they were.
    if (resultBitmap == null) return
    // The result is applied to the layer that was filtered.
    layer.apply {
        layerBitmap = resultBitmap
        lightOn = false
    }

    invalidate()
    syncLayerRecord()
}
