/*
 * Turns a flow of image locations into RetouchResult values: each string from the source is
 * fetched as a bitmap, cached, and emitted with its cached path.
 */
package app.enhance

import app.cutout.cache.BitmapCacheHelper
import bitmapcache.RetouchResult
import imageutil.AppActionHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EditedImageFlow(
    private val source: Flow<String>
) : Flow<RetouchResult> {

    override suspend fun collect(collector: FlowCollector<RetouchResult>) {
        source.collect(EditedImageCollector(collector))
    }

    private class EditedImageCollector(
        private val collector: FlowCollector<RetouchResult>
    ) : FlowCollector<String> {

        /**
         * A failed fetch or cache throws, which ends collection of the source flow and reaches
         * whoever collected EditedImageFlow.
         */
        override suspend fun emit(value: String) {
            val pair = AppActionHelper.fetchBitmap(value, downloadOnly = false)
                ?: throw Exception("Download edited image failed")
            val bitmap = pair.first
            val cachedPath = BitmapCacheHelper.provider.getInstance()
                .cacheBitmap(bitmap)
                ?: throw Exception("Cache edited image failed")
            collector.emit(RetouchResult(bitmap = bitmap, filePath = cachedPath))
        }
    }

}
