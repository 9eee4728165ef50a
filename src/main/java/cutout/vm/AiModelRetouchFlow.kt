/*
 * Downloads each URL string the source emits, caches the bitmap and sends it downstream with its
 * cache path. Each collect of this flow collects the source again.
 */
package cutout.vm

import android.graphics.Bitmap
import app.cutout.cache.BitmapCacheHelper
import bitmapcache.RetouchResult
import imageutil.AppActionHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each edited image URL to a downloaded and cached bitmap
class AiModelRetouchFlow(val source: wm.b1_2<String>) : Flow<RetouchResult> {
    public override suspend fun collect(collector: FlowCollector<RetouchResult>) {
        this.source.collect(AiModelRetouchFlowCollector<String>(collector))
    }

    class AiModelRetouchFlowCollector<T>(val downstream: FlowCollector<RetouchResult>) : FlowCollector<T> {
        public override suspend fun emit(value: T) {
            // A failed download or a failed cache throws, which ends the whole collection instead
            // of skipping that URL.
            val downloaded = AppActionHelper.downloadImage(value as String, false) ?: throw Exception("Download edited image failed")
            // Only the bitmap half of the download pair is used.
            val first = downloaded.first
            val helper = BitmapCacheHelper.provider.get()
            val bitmap = first as Bitmap
            val path = BitmapCacheHelper.cacheBitmap(helper, bitmap, false, 14) ?: throw Exception("Cache edited image failed")
            downstream.emit(RetouchResult(bitmap, path))
        }
    }
}
