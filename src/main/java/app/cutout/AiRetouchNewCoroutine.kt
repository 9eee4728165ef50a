/*
 * Runs the same upload, create and poll sequence for AI retouch, but emits only the result URL and
 * does not download it. ContextChecker.check gets the current coroutine context before each remote
 * stage and before the emit.
 */
package app.cutout

import android.graphics.Bitmap
import app.core.ContextChecker
import app.flow.FlowCollector
import com.melvovan.drararix.libnative.NativeLib
import com.melvovan.drararix.module.cutout.ui.retouch.ImageRetouchActivity
import kotlinx.coroutines.currentCoroutineContext

suspend fun AiRetouchNewCoroutine(
    sdk: CutoutSdk,
    bitmap: Bitmap,
    activity: ImageRetouchActivity,
    collector: FlowCollector<String>,
) {
    ContextChecker.check(currentCoroutineContext())

    // The negated alpha flag is passed as the upload option, as in the bitmap-emitting variant.
    val hasAlpha = NativeLib.hasAlpha(bitmap)

    // 上传图片
    val upload = CutoutSdk.uploadImage(activity, bitmap, !hasAlpha, false)

    ContextChecker.check(currentCoroutineContext())

    // 创建任务
    val taskId = sdk.getApiService().createTask(upload)?.taskId
        ?: throw IllegalArgumentException("Create AI Retouch task error: taskId is null.")

    ContextChecker.check(currentCoroutineContext())

    // 轮询结果地址
    val outputUrl = sdk.pollAiRetouchUrl(taskId, 1)

    ContextChecker.check(currentCoroutineContext())

    collector.emit(outputUrl)
}
