/*
 * Wraps an upstream flow of cache states and passes each value on unchanged, except successes that
 * carry a bitmap. Those are first written to the bitmap cache and re-emitted as a new success
 * holding the bitmap and the returned path. Each collect call subscribes to the upstream again
 * through a fresh mapper.
 */
package app.cutout.coroutine

import app.bitmap.BitmapCacheHelper
import app.bitmap2.CacheInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.state.UiState

class RetouchImageFlow(
    private val upstream: Flow<UiState<CacheInfo?>>,
) : Flow<UiState<CacheInfo?>> {
    override suspend fun collect(collector: FlowCollector<UiState<CacheInfo?>>) {
        upstream.collect(RetouchImageMapper(collector))
    }

    // Caches the bitmap of each successful result and re-emits it with the cached path
    private class RetouchImageMapper(
        private val downstream: FlowCollector<UiState<CacheInfo?>>,
    ) : FlowCollector<UiState<CacheInfo?>> {
        override suspend fun emit(value: UiState<CacheInfo?>) {
            val output = if (value is UiState.Success) {
                val info = value.data
                val bitmap = info?.cacheBitmap
                // A null CacheInfo or a null bitmap leaves the success state untouched.
                if (bitmap != null) {
                    // The write happens inside emit, so downstream receives the value only after
                    // caching returns.
                    val cachedPath = BitmapCacheHelper.cacheBitmap(BitmapCacheHelper.getInstance(), bitmap, false)
                    UiState.Success(CacheInfo(bitmap, cachedPath))
                } else {
                    value
                }
            } else {
                value
            }
            downstream.emit(output)
        }
    }
}
