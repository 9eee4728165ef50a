/*
 * Runs a scale-pro enhancement as six steps inside a flow: save the original locally, upload it,
 * create a task, poll it for a result URL, download the result and emit Success with both bitmaps
 * and their paths. A Progress from computeProgress(step, 6) is emitted before each step.
 * ensureActive after most of these emits stops a cancelled collector before the next network call.
 */
package cutout

import android.content.Context
import android.graphics.Bitmap
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import app.batch.BitmapRequest
import bitmapcache.BitmapCache
import result.CutoutResult
import kotlin.coroutines.coroutineContext

suspend fun FlowCollector<CutoutResult<BitmapRequest>>.startScaleProEnhance(
    sdk: CutoutSdk,
    context: Context,
    bitmap: Bitmap,
    scaleType: Int,
    isTempLogin: Boolean
) {
    emit(CutoutResult.Progress(sdk.computeProgress(1, 6)))
    val realOriginBitmap = BitmapCache.getInstance().save(context, bitmap)

    // 上传图片
    emit(CutoutResult.Progress(sdk.computeProgress(2, 6)))
    coroutineContext.ensureActive()
    // Uploads the passed bitmap; the saved copy is only used in the final result.
    val sourceResId = sdk.uploadBitmap(context, bitmap, false, false)

    emit(CutoutResult.Progress(sdk.computeProgress(3, 6)))
    coroutineContext.ensureActive()
    // 创建任务
    val param = LinkedHashMap<String, String?>()
    param["source_resource_id"] = sourceResId
    param["product_id"] = AppConfig.meta().proId
    param["type"] = scaleType.toString()
    param["language"] = LocalEnvUtil.getLanguage()
    // isTempLogin selects the login task endpoint, otherwise the anonymous one; the same flag goes
    // to polling.
    val url = if (isTempLogin) {
        "/app/drararix/tasks/app-login/scale-pro"
    } else {
        "/app/drararix/tasks/app-anonymity/scale-pro"
    }
    val taskId = sdk.taskApi.createDefaultJsonTask(url, param).taskId
    emit(CutoutResult.Progress(sdk.computeProgress(4, 6)))
    coroutineContext.ensureActive()

    // 轮询获取任务状态
    val imageUrl = sdk.pollScalePro(1, taskId, isTempLogin)

    emit(CutoutResult.Progress(sdk.computeProgress(5, 6)))
    coroutineContext.ensureActive()

    // 下载处理结果
    val newBitmap = BitmapCache.getInstance().download(context, imageUrl)
    // A null download throws instead of emitting Success.
    newBitmap ?: throw IllegalArgumentException("Download scale pro bitmap error, url: $imageUrl")

    emit(CutoutResult.Progress(sdk.computeProgress(6, 6)))
    coroutineContext.ensureActive()
    // 生成处理结果
    val result = BitmapRequest(
        realOriginBitmap.bitmap, realOriginBitmap.path,
        newBitmap.bitmap, newBitmap.path,
        resultType = scaleType
    )

    emit(CutoutResult.Success(result))
}
