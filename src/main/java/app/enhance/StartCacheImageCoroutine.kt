/*
 * Caches the original bitmap and the enhanced result, then emits one BitmapRequest that holds both
 * paths, both bitmaps and the style id.
 */
package app.enhance

import android.graphics.Bitmap
import app.batch.BitmapRequest
import bitmapcache.BitmapCache
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity
import kotlinx.coroutines.flow.FlowCollector

suspend fun startCacheImageCoroutine(
    collector: FlowCollector<BitmapRequest>,
    activity: PhotoEnhanceActivity,
    background: Bitmap,
    cut: Bitmap?,
    it: Int
) {
    // If caching returns null, error throws IllegalStateException, so nothing is emitted and the
    // failure propagates into the flow.
    val originalPath = BitmapCache.getInstance()
        .cacheBitmap(
            context = activity,
            bitmap = background,
            isClearExistBitmap = true
        ) ?: error("Cache original bitmap failed.")

    // When cut is null, the background is cached again as the result, yet resultBitmap below stays
    // null while resultPath is set.
    val resultPath = BitmapCache.getInstance()
        .cacheBitmap(
            context = activity,
            bitmap = cut ?: background,
            isClearExistBitmap = true
        ) ?: error("Cache enhance bitmap failed.")

    val params = BitmapRequest(
        originalPath = originalPath,
        originalBitmap = background,
        resultPath = resultPath,
        resultBitmap = cut,
        styleId = it
    )
    collector.emit(params)
}
