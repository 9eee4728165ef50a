/*
 * Turns a flow of (flag, bitmap) pairs into a flow of CacheInfo by caching each bitmap through
 * BitmapCacheHelper and emitting it with its cache path.
 */
package app.cutout.coroutine

import android.graphics.Bitmap
import analytics2.AnalyticsLogger
import app.bitmap.BitmapCacheHelper
import app.bitmap2.CacheInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AiRetouchFlow(
    private val upstream: Flow<Pair<Boolean, Bitmap>>
) : Flow<CacheInfo> {

    override suspend fun collect(collector: FlowCollector<CacheInfo>) {
        upstream.collect(
            AiRetouchCollector(collector)
        )
    }

    class AiRetouchCollector<T>(
        private val downstream: FlowCollector<CacheInfo>
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            val pair = value as Pair<*, *>
            val bitmap = pair.second as Bitmap
            val cachePath: String? = BitmapCacheHelper.cacheBitmap(BitmapCacheHelper.getInstance(), bitmap, false)
            // A failed cache is not an error here; the path just stays null.
            val cacheInfo = CacheInfo(bitmap, cachePath)

            val fromNet = pair.first as Boolean
            // A true flag logs a cutout expose event before the emit.
            if (fromNet) {
                AnalyticsLogger.logCutoutExpose(3)
            }
            downstream.emit(cacheInfo)
        }
    }
}
