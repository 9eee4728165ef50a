/*
 * Turns a flow of flag-and-bitmap pairs into a flow of CacheInfo: collecting it collects the
 * wrapped flow through a private mapper that caches each bitmap and forwards the bitmap and its
 * path downstream.
 */
package app.cutout.enhance4

import android.graphics.Bitmap
import analytics2.AnalyticsLogger
import app.bitmap.BitmapCacheHelper
import app.bitmap2.CacheInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RetouchImageFlow(private val internalFlow: Flow<Pair<Boolean, Bitmap>>) : Flow<CacheInfo> {
    override suspend fun collect(collector: FlowCollector<CacheInfo>) {
        internalFlow.collect(RetouchImageFlowMapper(collector))
    }

    private class RetouchImageFlowMapper(
        private val upstream: FlowCollector<CacheInfo>
    ) : FlowCollector<Pair<Boolean, Bitmap>> {
        override suspend fun emit(value: Pair<Boolean, Bitmap>) {
            val bitmap = value.second
            val cachePath = BitmapCacheHelper.cacheBitmap(BitmapCacheHelper.getInstance(), bitmap, false)
            val cacheInfo = CacheInfo(bitmap, cachePath)
            // The flag only gates the analytics calls; a false flag still caches and emits, just
            // without logging.
            if (value.first) {
                AnalyticsLogger.buildCommonParams()
                AnalyticsLogger.logCutoutExpose(1)
            }
            upstream.emit(cacheInfo)
        }
    }
}
