/*
 * Loads one bitmap keyed by the layout's filterId from the bitmap cache and emits it; a failed
 * load throws instead of emitting.
 */
package cutout.layout

import android.graphics.Bitmap
import app.cutout.cache.BitmapCacheHelper
import kotlinx.coroutines.flow.FlowCollector

suspend fun loadImageSuspend(
    collector: FlowCollector<Bitmap>,
    layout: ImageRetouchLayout
) {
    val provider = BitmapCacheHelper.provider
    val bitmap = BitmapCacheHelper.loadBitmap(provider.instance(), layout.filterId)
        ?: throw IllegalStateException("Load layer imagePath failed.")
    collector.emit(bitmap)
}
