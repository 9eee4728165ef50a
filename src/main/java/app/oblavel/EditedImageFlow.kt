/*
 * Turns a stream of strings into edited images: each upstream value is downloaded as a bitmap, its
 * download time is reported, the bitmap is cached to a file path, and an EditedImage is emitted. A
 * failed download or cache throws, which ends collection.
 */
package app.oblavel

import app.analytics.EventTracker
import app.cutout.cache.BitmapCacheHelper
import app.cutout.model.EditedImage
import imageutil.AppActionHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EditedImageFlow(private val upstream: Flow<String>) : Flow<EditedImage> {

    override suspend fun collect(collector: FlowCollector<EditedImage>) {
        upstream.collect(EditedImageCollector(collector))
    }

    private class EditedImageCollector(private val collector: FlowCollector<EditedImage>) : FlowCollector<String> {

        override suspend fun emit(value: String) {
            val downloadStartTime = System.currentTimeMillis()
            // The quality flag is the inverse of isOriginalQuality. A null result aborts the whole
            // flow instead of skipping just this value.
            val result = AppActionHelper.downloadImage(value, !AppActionHelper.isOriginalQuality())
                ?: throw Exception("Download edited image failed")

            val bitmap = result.first
            // The timing covers only the download, not the caching.
            val cost = System.currentTimeMillis() - downloadStartTime
            EventTracker.provider.trackTaskDuration(4, "TorteTro_time_distribution", cost)

            val imagePath = BitmapCacheHelper.provider.cacheBitmap(bitmap, false, 14)
                ?: throw Exception("Cache edited image failed")

            collector.emit(EditedImage(bitmap, imagePath, result.second))
        }
    }
}
