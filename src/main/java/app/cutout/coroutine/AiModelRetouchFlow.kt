/*
 * Turns a flow of strings into a flow of CacheInfo: for each string it downloads a bitmap with
 * AppUtils.downloadBitmapWithHash, caches it through BitmapCacheHelper and emits the bitmap with
 * its cache path. Work starts only when collect is called.
 */
package app.cutout.coroutine

import android.graphics.Bitmap
import app.bitmap.BitmapCacheHelper
import app.bitmap2.CacheInfo
import app.bitmap3.AppUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AiModelRetouchFlow(
    private val upstream: Flow<String>
) : Flow<CacheInfo> {

    override suspend fun collect(collector: FlowCollector<CacheInfo>) {
        upstream.collect(
            AiModelRetouchCollector(collector)
        )
    }

    class AiModelRetouchCollector<T>(
        private val downstream: FlowCollector<CacheInfo>
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            val resultPair: Pair<Bitmap, String?>? =
                AppUtils.downloadBitmapWithHash(value as String, false)

            // A failed download or a failed cache throws, ending the whole collection with that
            // exception.
            if (resultPair == null) {
                throw Exception("Download edited image failed")
            }

            // The pair's second value is not used.
            val editedBitmap = resultPair.first
            val cachePath: String? = BitmapCacheHelper.cacheBitmap(BitmapCacheHelper.getInstance(), editedBitmap, false)

            if (cachePath == null) {
                throw Exception("Cache edited image failed")
            }

            val cacheInfo = CacheInfo(editedBitmap, cachePath)
            downstream.emit(cacheInfo)
        }
    }
}
