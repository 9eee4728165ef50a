/*
 * Turns a flow of image URLs into a flow of cached bitmaps. For each URL, the inner collector
 * downloads the bitmap, logs how long the download took, and stores the bitmap in the bitmap
 * cache. It then emits the bitmap with its cache path and the pair's second value. A failed
 * download or cache step throws, which ends collection and leaves the error to downstream
 * operators.
 */
package norneren.generate

import app.bitmap.BitmapCacheHelper
import app.bitmap3.AppUtils
import app.cutout4.BitmapCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import analytics2.AnalyticsLogger

/**
 * AI编辑图片下载流
 *
 */
class EditedImageFlow(private val sourceFlow: Flow<String>) : Flow<BitmapCache> {

    override suspend fun collect(collector: FlowCollector<BitmapCache>) {
        sourceFlow.collect(EditedImageCollector(collector))
    }

    /**
     * AI编辑图片下载收集器
     *
     */
    class EditedImageCollector(private val collectorFlow: FlowCollector<BitmapCache>) :
        FlowCollector<String> {

        override suspend fun emit(imageUrl: String) {
            val downloadStartTime = System.currentTimeMillis()
            // A null pair throws here, so nothing is logged, cached or emitted for that URL.
            val pair = AppUtils.downloadBitmapWithHash(imageUrl,!AppUtils.isOverseas())
                ?: throw Exception("Download edited image failed")
            val bitmap = pair.first
            AnalyticsLogger.buildCommonParams()
            val downloadDuration = System.currentTimeMillis() - downloadStartTime
            AnalyticsLogger.logTaskDuration(
                4,
                "TorteTro_time_distribution",
                downloadDuration)
            val cachePath = BitmapCacheHelper
                .cacheBitmap(BitmapCacheHelper.getInstance(), bitmap)
                ?: throw Exception("Cache edited image failed")
            // The download result is emitted only after caching gives a path.
            collectorFlow.emit(BitmapCache(bitmap, cachePath, pair.second))
        }

    }

}
