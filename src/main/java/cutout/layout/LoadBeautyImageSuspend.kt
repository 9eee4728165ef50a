/*
 * Loads the beauty layout's image from the bitmap cache and caches it again through BitmapCache to
 * get a path. It then emits one BitmapRequest that carries the path together with the layer
 * bitmap, filter info and enabled flag.
 */
package cutout.layout

import app.cutout.cache.BitmapCacheHelper
import app.batch.BitmapRequest
import bitmapcache.BitmapCache
import kotlinx.coroutines.flow.FlowCollector

suspend fun loadBeautyImageSuspend(
    collector: FlowCollector<BitmapRequest>,
    layout: CutoutBeautyLayout
) {
    val provider = BitmapCacheHelper.provider
    // A null load throws, so nothing is emitted.
    val bitmap = BitmapCacheHelper.loadBitmap(provider.instance(), layout.imagePath)
        ?: throw IllegalStateException("Load layer imagePath failed.")
    val path = BitmapCache.provider.instance().cacheBitmap(layout.activity, bitmap, true)
    collector.emit(
        BitmapRequest(
            layerBitmap = layout.layerBitmap,
            path = path,
            bitmap = bitmap,
            filterInfo = layout.filterInfo,
            enabled = layout.enabled
        )
    )
}
