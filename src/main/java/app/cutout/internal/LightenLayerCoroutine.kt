package app.cutout.internal

import android.graphics.Bitmap
import app.cutout.callbacks.UnitProvider
import com.melvovan.drararix.module.cutout.view.cutout.TransformView
import effect.ContextEffect
import filter.BitmapFilterProcessor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Brightens [bitmap] off the main thread and, on success, puts the result
 * into the selected layer of [view].
 */
suspend fun lightenLayerCoroutine(
    bitmap: Bitmap,
    view: TransformView,
    layer: UnitProvider
) {
    // The filter runs on the IO dispatcher; the layer is updated back on the caller's context.
    val result = withContext(Dispatchers.IO) {
        BitmapFilterProcessor()
        BitmapFilterProcessor.applyEffect(bitmap, ContextEffect(view.context))
    }
    // A null result leaves the layer untouched and skips the record sync.
    if (result != null) {
        // The selected item is read after filtering, so the result goes to whatever is selected at
        // that moment.
        view.selectedItem?.layer?.let {
            it.layerBitmap = result
            it.layerWidth = result.width
            it.layerHeight = result.height
            it.isLightOn = true
        }
        view.invalidate()
        view.syncLayerRecord()
    }
}
