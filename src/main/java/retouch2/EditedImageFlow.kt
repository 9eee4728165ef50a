/*
 * Turns each string from the upstream BlockFlow into a BitmapCache and passes it downstream. Each
 * collect wraps the downstream collector in a new EditedImageCollector, which downloads through
 * AppUtils.downloadBitmapWithHash, caches the bitmap through BitmapCacheHelper, then emits the
 * bitmap, the cache path and the download's second value. The constructor bitmap is only checked
 * for alpha and is never downloaded or cached.
 */
package retouch2

import android.graphics.Bitmap
import analytics2.AnalyticsLogger
import app.bitmap.BitmapCacheHelper
import app.bitmap3.AppUtils
import app.cutout4.BitmapCache
import app.flow.BlockFlow
import com.melvovan.drararix.libnative.NativeLib
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EditedImageFlow(
    val upstream:BlockFlow<String>,
    val bitmap:Bitmap):Flow<BitmapCache>{
    override suspend fun collect(collector: FlowCollector<BitmapCache>) {
        upstream.collect(EditedImageCollector(collector,bitmap))
    }

    class EditedImageCollector(
        val collector: FlowCollector<BitmapCache>,
        val bitmap: Bitmap):FlowCollector<String>{

        override suspend fun emit(value: String) {
            // Images with an alpha channel are reported before the edited result is fetched
            if (NativeLib.instance.hasAlpha(bitmap)) {
                AnalyticsLogger.getCommonParamHolder().buildCommonParams()
                AnalyticsLogger.logCutoutExpose(2)
            }
            // A null download or cache result throws, so collection ends with that exception and
            // nothing is emitted.
            val downloadBitmap = AppUtils.downloadBitmapWithHash(value, false) ?: throw Exception("Download edited image failed")

            val cachePath = BitmapCacheHelper.getInstance().cacheBitmap(downloadBitmap.first, false, 14) ?: throw Exception("Cache edited image failed")

            val bitmapCache = BitmapCache(downloadBitmap.first, cachePath, downloadBitmap.second)
            collector.emit(bitmapCache)

        }
    }

}
