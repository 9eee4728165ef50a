/*
 * Does the same download-and-cache mapping as EditedImageFlow, without the alpha check. Each
 * upstream string is downloaded with AppUtils.downloadBitmapWithHash, the bitmap is cached through
 * BitmapCacheHelper, and a BitmapCache is emitted. No work starts until collect is called.
 */
package retouch2

import app.bitmap.BitmapCacheHelper
import app.bitmap3.AppUtils
import app.cutout4.BitmapCache
import app.flow.BlockFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SimpleEditedImageFlow(
    val upstream: BlockFlow<String>
) : Flow<BitmapCache> {

    override suspend fun collect(collector: FlowCollector<BitmapCache>) {
        upstream.collect(SimpleEditedImageCollector(collector))
    }

    class SimpleEditedImageCollector(
        val collector: FlowCollector<BitmapCache>
    ) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            // Either null result throws before emit, so downstream receives the failure and no
            // value.
            val downloadBitmap = AppUtils.downloadBitmapWithHash(value, false)
                    ?: throw Exception("Download edited image failed")
            val cachePath = BitmapCacheHelper.getInstance()
                .cacheBitmap(downloadBitmap.first, false, 14)
                ?: throw Exception("Cache edited image failed")
            val bitmapCache = BitmapCache(downloadBitmap.first, cachePath, downloadBitmap.second)
            collector.emit(bitmapCache)
        }
    }
}
