/*
 * Wraps a flow of cutout results and, for each success carrying a bitmap, stores the bitmap in the
 * bitmap cache and emits a new RetouchResult pairing the bitmap with the returned cache name.
 * Successes without a bitmap and all other results pass through unchanged.
 */
package cutout.vm

import app.cutout.cache.BitmapCacheHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import result.CutoutResult
import bitmapcache.RetouchResult

class RetouchImageFlow(private val source: Flow<CutoutResult<RetouchResult>>) :
    Flow<CutoutResult<RetouchResult>> {
    override suspend fun collect(collector: FlowCollector<CutoutResult<RetouchResult>>) {
        source.collect { result ->
            when (result) {
                is CutoutResult.Success -> {
                    val data = (result.data) as? RetouchResult
                    val bitmap = data?.bitmap
                    if (bitmap != null) {
                        val cache = BitmapCacheHelper.provider.get()
                        val name = BitmapCacheHelper.cacheBitmap(cache, bitmap, false, 10)
                        collector.emit(CutoutResult.Success(RetouchResult(bitmap, name)))
                        // Skips the pass-through emit below, so each source item yields exactly
                        // one downstream value.
                        return@collect
                    }
                    collector.emit(result)
                }
                else -> collector.emit(result)
            }
        }
    }
}
