/*
 * Wraps a flow of (flag, bitmap) pairs and turns each pair into a RetouchResult that carries the
 * bitmap and the path where it was cached. Each collect collects upstream again, and the pairs are
 * handled one at a time in order.
 */
package app.enhance

import android.graphics.Bitmap
import app.analytics.EventTracker
import app.cutout.cache.BitmapCacheHelper
import bitmapcache.RetouchResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EnhanceResultFlow(
    private val upstream: Flow<Pair<Boolean, Bitmap>>
) : Flow<RetouchResult> {
    override suspend fun collect(collector: FlowCollector<RetouchResult>) {
        upstream.collect(EnhanceResultCollector(collector))
    }

    private class EnhanceResultCollector(
        private val collector: FlowCollector<RetouchResult>
    ) : FlowCollector<Pair<Boolean, Bitmap>> {
        override suspend fun emit(value: Pair<Boolean, Bitmap>) {
            val localPath =
                BitmapCacheHelper.provider.get().cacheBitmap(value.second, false, 10)
            val result = RetouchResult(value.second, localPath)
            // Exposure tracking runs only when the flag is true, before the result is emitted
            // downstream.
            if (value.first) {
                EventTracker.provider.commonParams()
                EventTracker.trackCutoutExpose(1)
            }
            // The emit happens after caching, so the path is already set when the result reaches
            // downstream.
            collector.emit(result)
        }
    }
}
