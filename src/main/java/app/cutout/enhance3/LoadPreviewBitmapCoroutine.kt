/*
 * Builds the preview bitmap for EnhanceImageAdjustLayout and emits it into a flow. It takes the
 * enhanced image from the layout's image state or from GlideCacher by its key, filters it through
 * BitmapFilter when an asset map image is given, and emits the filtered or the plain bitmap.
 */
package app.cutout.enhance3

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.bitmap2.GlideCacher
import fc.BitmapFilter
import kotlinx.coroutines.flow.FlowCollector
import qd.BitmapSource

suspend fun FlowCollector<Bitmap>.loadPreviewBitmap(layout: EnhanceImageAdjustLayout) {
    val activity = layout.activity
    // Only the fourth to sixth components are used: the bitmap, its cache key and the filter asset
    // path.
    val (_, _, _, enhanceImageBitmap, enhanceImageKey, filterAsset) = layout.imageState
    // Throws if neither the state nor the cache yields a bitmap.
    val enhancedBitmap = enhanceImageBitmap ?: GlideCacher.getInstance()
        .loadBitmapFromCache(activity, enhanceImageKey)
        ?: throw IllegalStateException("Load enhance image error.")

    // A null or empty asset path means no map image, so the enhanced bitmap is emitted unchanged.
    val mapBitmap = if (filterAsset.isNullOrEmpty()) {
        null
    } else {
        activity.assets.open(filterAsset).use { BitmapFactory.decodeStream(it) }
    }

    val result = if (mapBitmap != null) {
        BitmapFilter().process(enhancedBitmap, BitmapSource(activity, mapBitmap))
    } else {
        null
    }
    // Falls back to the unfiltered bitmap when no filtered one could be made
    emit(result ?: enhancedBitmap)
}
