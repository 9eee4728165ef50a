/*
 * Wraps a flow of URL strings. Each URL is downloaded, written to the bitmap cache, and emitted as
 * an EditedImage with the bitmap, its cache path and the download's second value.
 */
package app.retouch

import app.cutout.cache.BitmapCacheHelper
import app.cutout.model.EditedImage
import imageutil.AppActionHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CacheEditedPathFlow(
    private val upStream: Flow<String>
) : Flow<EditedImage> {

    override suspend fun collect(collector: FlowCollector<EditedImage>) {
        upStream.collect(object : FlowCollector<String> {
            override suspend fun emit(url: String) {
                // A null download result or a null cache path throws, so no EditedImage is emitted
                // with missing data.
                val downloadedBitmap = AppActionHelper.downloadBitmap(url, false)
                    ?: throw Exception("Download edited image failed")

                val resultBitmap = downloadedBitmap.first
                val cachePath =
                    BitmapCacheHelper.instance.cacheBitmap(resultBitmap) ?: throw Exception("Cache edited image failed")

                collector.emit(
                    EditedImage(
                        resultBitmap,
                        cachePath,
                        downloadedBitmap.second
                    )
                )
            }
        })
    }
}
