/*
 * Wraps a flow of URL strings. For each URL it downloads a bitmap, writes it to the bitmap cache,
 * and emits an EditedImage built from the bitmap, the cache path and the download's second value.
 * Before each download it checks the constructor bitmap for alpha and, if it has alpha, sends a
 * cutout tracking event. A failed download or cache write throws, which ends collection.
 */
package app.retouch

import android.graphics.Bitmap
import app.analytics.EventTracker
import app.cutout.cache.BitmapCacheHelper
import app.cutout.model.EditedImage
import com.melvovan.drararix.libnative.NativeLib
import imageutil.AppActionHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CacheEditedBitmapFlow(
    private val upStream: Flow<String>,
    private val bitmap: Bitmap
) : Flow<EditedImage> {

    override suspend fun collect(collector: FlowCollector<EditedImage>) {
        upStream.collect(object : FlowCollector<String> {
            override suspend fun emit(url: String) {
                // The alpha check reads the constructor bitmap, not the downloaded one, so every
                // URL checks the same input.
                val hasAlpha = NativeLib.hasAlpha(bitmap)
                if (hasAlpha) {
                    EventTracker.commonParams()
                    EventTracker.trackCutoutExpose(2)
                }

                val downloadedBitmap = AppActionHelper.downloadBitmap(url, false)
                    ?: throw Exception("Download edited image failed")

                val resultBitmap = downloadedBitmap.first
                val cachePath =
                    BitmapCacheHelper.instance.cacheBitmap(resultBitmap) ?: throw Exception("Cache edited image failed")

                collector.emit(EditedImage(resultBitmap, cachePath, downloadedBitmap.second))
            }
        })
    }
}
