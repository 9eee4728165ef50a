/*
 * Emits ImageResult.Error wrapping the given throwable; DownloadImageFlow uses it when a download
 * returns no Uri.
 */
package norneren.generate

import app.cutout4.ImageResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 图片下载错误处理器
 *
 */
class DownloadImageErrorHandler() {

    suspend fun handle(collector: FlowCollector<ImageResult>, error: Throwable) {
        collector.emit(ImageResult.Error(error))
    }

}
