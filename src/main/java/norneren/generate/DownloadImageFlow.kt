/*
 * Downloads imageUrl to a Uri when collect is called and emits the outcome: an Error through
 * DownloadImageErrorHandler if no Uri comes back, or otherwise Success with the Uri and the URL.
 */
package norneren.generate

import app.bitmap3.AppUtils
import appcontext.AppContextHolder
import app.cutout4.ImageResult
import app.user.UserManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 图片下载流
 *
 */
class DownloadImageFlow(private val imageUrl: String) {

    suspend fun collect(collector: FlowCollector<ImageResult>) {
        val startTime = System.currentTimeMillis()
        val context = AppContextHolder.get().getApplicationContext()
        val isVip = UserManager.getInstance().norlaNexEnabled
        val uri = AppUtils.downloadImageToUri(context,imageUrl,isVip,from = 44)
        if (uri == null) {
            DownloadImageErrorHandler().handle(collector, Throwable("Download image failed."))
            return
        }
        val duration = System.currentTimeMillis() - startTime
        val minDuration = 500L
        // Success is held back until 500 ms have passed since the start, so a 180 ms download
        // waits 320 ms more and a 600 ms download emits at once.
        if (duration < minDuration) {
            delay(minDuration - duration)
        }
        collector.emit(ImageResult.Success(uri, imageUrl))
    }

}
