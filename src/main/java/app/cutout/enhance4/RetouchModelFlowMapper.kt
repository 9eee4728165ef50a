/*
 * Collector that downloads a bitmap for each incoming string, caches it, and emits the bitmap with
 * its cache path downstream.
 */
package app.cutout.enhance4

import app.bitmap.BitmapCacheHelper
import app.bitmap2.CacheInfo
import app.bitmap3.AppUtils
import kotlinx.coroutines.flow.FlowCollector

class RetouchModelFlowMapper(
    private val upstream: FlowCollector<CacheInfo>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // If either the download or the caching step fails, an exception is thrown out of emit, so
        // no partial CacheInfo is sent.
        val resultPair = AppUtils.downloadBitmapWithHash(value, false) ?: throw Exception("Download edited image failed")
        val bitmap = resultPair.first
        val cachePath = BitmapCacheHelper.cacheBitmap(BitmapCacheHelper.getInstance(), bitmap, false)
            ?: throw Exception("Cache edited image failed")
        upstream.emit(CacheInfo(bitmap, cachePath))
    }
}
