/*
 * Emits a single preview bitmap for the adjust layout: the view model's source image, filtered
 * with a mask decoded from the asset path when one is set.
 */
package app.cutout.enhance2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import bitmapcache.BitmapCache
import filter.BitmapFilter
import kotlinx.coroutines.flow.FlowCollector
import processor.BitmapFilterProcessor

suspend fun FlowCollector<Bitmap?>.loadPreviewBitmap(layout: EnhanceImageAdjustLayout) {
    val activity = layout.activity
    val viewModel = layout.viewModel
    // The in-memory bitmap is used first, then the cache looked up by path. If both are null,
    // error throws IllegalStateException and nothing is emitted.
    val sourceBitmap = viewModel.bitmap
        ?: BitmapCache.instance.load(activity, viewModel.path)
        ?: error("Load enhance image error.")
    val assetPath = viewModel.assetPath
    val previewBitmap = if (!assetPath.isNullOrEmpty()) {
        activity.assets.open(assetPath).use(BitmapFactory::decodeStream)
    } else {
        null
    }
    val newBitmap = previewBitmap?.let { maskBitmap ->
        BitmapFilterProcessor().process(
            originalBitmap = sourceBitmap,
            bitmapFilter = BitmapFilter(activity, maskBitmap)
        )
    }
    // When the asset path is null or empty, or the decode or filter gives null, the unfiltered
    // source bitmap is emitted.
    emit(newBitmap ?: sourceBitmap)
}
