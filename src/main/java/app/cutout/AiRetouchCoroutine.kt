package app.cutout

import android.content.Context
import android.graphics.Bitmap
import app.core.ContextChecker
import app.flow.FlowCollector
import com.melvovan.drararix.libnative.NativeLib
import kotlin.coroutines.coroutineContext

suspend fun AiRetouchCoroutine(sdk: CutoutSdk, 
    bitmap: Bitmap,
    context: Context,
    collector: FlowCollector<Pair<Boolean, Bitmap>>
) {
    ContextChecker.check(coroutineContext)

    val hasAlpha = NativeLib.hasAlpha(bitmap)

    // 上传图片
    val task = CutoutSdk.uploadImage(context, bitmap, !hasAlpha, false)

    ContextChecker.check(coroutineContext)

    //创建任务
    val taskId = sdk.getApiService().createTask(task)
        ?.taskId ?: throw IllegalArgumentException("Create AI Retouch task error: taskId is null.")

    ContextChecker.check(coroutineContext)

    //轮询结果
    val url = sdk.pollAiRetouchUrl(taskId, 1)

    ContextChecker.check(coroutineContext)
    
    // 下载
    val result = CutoutSdk.downloadBitmap(url)

    // 去背
    val finalBitmap = if (hasAlpha) {
        // Transparent sources get the retouched result matched to the source's alpha; if the
        // native call returns null, the plain result is used.
        NativeLib.cutoutBitmapBySource(bitmap, result) ?: result
    } else {
        result
    }

    // hasAlpha is emitted with the bitmap so the receiver knows whether transparency was applied.
    collector.emit(Pair(hasAlpha, finalBitmap))
}
