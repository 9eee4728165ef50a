/*
 * Emits ImageResult.Idle to the given collector, marking that a download has ended.
 */
package norneren.generate

import app.cutout4.ImageResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 图片下载处理器
 *
 */
class DownloadImageCompleteHandler() {

    suspend fun handle(collector: FlowCollector<ImageResult>) {
        collector.emit(ImageResult.Idle)
    }

}
