/*
 * Runs one AI retouch job from start to finish. It checks the bitmap for alpha, uploads it,
 * creates a task, polls for the result URL, downloads the image and emits it. A cancelled
 * coroutine stops before the next remote stage. When the source had alpha, the result is cut out
 * against the source bitmap.
 */
package app.cutout

import android.content.Context
import android.graphics.Bitmap
import cutout.CutoutSdk
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import com.melvovan.drararix.libnative.NativeLib
import kotlin.coroutines.coroutineContext

suspend fun AiRetouchCoroutine(sdk: CutoutSdk, 
    bitmap: Bitmap,
    context: Context,
    collector: FlowCollector<Pair<Boolean, Bitmap>>
) {
    coroutineContext.ensureActive()

    // This flag sets the upload option, negated, and decides whether the cutout step runs.
    val hasAlpha = NativeLib.hasAlpha(bitmap)

    // 上传图片
    val task = sdk.uploadBitmap(context, bitmap, !hasAlpha, false)

    coroutineContext.ensureActive()

    //创建任务
    val taskId = sdk.taskApi.createAiRetouchTask(task)
        ?.taskId ?: throw IllegalArgumentException("Create AI Retouch task error: taskId is null.")

    coroutineContext.ensureActive()

    //轮询结果
    val url = sdk.pollAiRetouch(taskId, 1)

    coroutineContext.ensureActive()
    
    // 下载
    val result = sdk.downloadBitmap(url)

    // 去背
    val finalBitmap = if (hasAlpha) {
        // If the cutout returns null, the downloaded result is used unchanged.
        NativeLib.cutoutBitmapBySource(bitmap, result) ?: result
    } else {
        result
    }

    // The first value tells the collector whether the source had alpha.
    collector.emit(Pair(hasAlpha, finalBitmap))
}
