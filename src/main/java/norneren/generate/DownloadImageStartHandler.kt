/*
 * Emits ImageResult.Loading to the given collector, the loading state of a download.
 */
package norneren.generate

import app.cutout4.ImageResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 初始化处理器
 *
 */
class DownloadImageStartHandler() {

    suspend fun handle(collector: FlowCollector<ImageResult>) {
        collector.emit(ImageResult.Loading)
    }

}
