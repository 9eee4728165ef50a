/*
 * Caches each bitmap from a source of (flag, bitmap) pairs and emits it downstream as a
 * RetouchResult with its cache path. A true flag also records a cutout exposure event.
 */
package cutout.vm

import android.graphics.Bitmap
import app.cutout.cache.BitmapCacheHelper
import app.analytics.EventTracker
import bitmapcache.RetouchResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AiRetouchFlow(val source: wm.b1_2<Pair<Boolean, Bitmap>>) : Flow<RetouchResult> {
    public override suspend fun collect(collector: FlowCollector<RetouchResult>) {
        this.source.collect(AiRetouchFlowCollector<Pair<Boolean, Bitmap>>(collector))
    }

    class AiRetouchFlowCollector<T>(val downstream: FlowCollector<RetouchResult>) : FlowCollector<T> {
        public override suspend fun emit(value: T) {
            val pair = value as Pair<*, *>
            // Unlike the URL flow, the cache path is not checked for null here.
            val path = BitmapCacheHelper.cacheBitmap(BitmapCacheHelper.provider.get(), pair.second as Bitmap, false, 10)
            val retouchResult = RetouchResult(pair.second as Bitmap, path)
            // Tracking runs before the emit, so it happens even if downstream then fails.
            if (pair.first as Boolean) {
                EventTracker.provider.getCommonParams()
                EventTracker.trackCutoutExpose(3)
            }
            downstream.emit(retouchResult)
        }
    }
}
