package cutout

import android.content.Context
import android.graphics.Bitmap
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import drararix.api.ErrorHandler
import app.batch.BitmapRequest
import app.batch.CreateTaskResponse
import bitmapcache.BitmapCache
import bitmapcache.RetouchResult
import http.RequestBuilder2
import parser.ResponseParser
import result.CutoutResult
import kotlin.coroutines.coroutineContext

/**
 * Emits progress 1/6 through 6/6 in order, then one Success. Failures are thrown, not emitted.
 * Cancellation is checked before each later step.
 */
suspend fun FlowCollector<CutoutResult>.startScaleProEnhance(
    sdk: CutoutSdk,
    context: Context,
    bitmap: Bitmap,
    scaleType: Int,
    isTempLogin: Boolean
) {
    emit(CutoutResult.Progress(sdk.computeProgress(1, 6)))
    // The original is cached first so the result carries a local path for the source as well as
    // for the processed image.
    val originCacheBitmapPath = BitmapCache.getInstance().cacheBitmap(context, bitmap, true)
    val realOriginBitmap = RetouchResult(bitmap, originCacheBitmapPath)

    // 上传图片
    emit(CutoutResult.Progress(sdk.computeProgress(2, 6)))
    coroutineContext.ensureActive()
    val sourceResId = CutoutSdk.uploadBitmap(context, bitmap, false, false)

    emit(CutoutResult.Progress(sdk.computeProgress(3, 6)))
    coroutineContext.ensureActive()
    // 创建任务
    val param = LinkedHashMap<String, String?>()
    param["source_resource_id"] = sourceResId
    param["product_id"] = AppConfig.meta().proId
    param["type"] = scaleType.toString()
    param["language"] = LocalEnvUtil.getLanguage()
    val api = sdk.taskApi
    // Logged-in and anonymous users post the same body to different task endpoints.
    val url = if (isTempLogin) {
        "/app/exampleapp/tasks/app-login/scale-pro"
    } else {
        "/app/exampleapp/tasks/app-anonymity/scale-pro"
    }
    val body = api.gson.toJson(param)
    val fullUrl = api.hostUrl + url
    val response = api.handleRequest(fullUrl, "POST", body)

    // 解析响应体
    val httpResponse = RequestBuilder2().setUrl(fullUrl).setHeaders(api.header).setBody(response)
        .setMediaType("application/json; charset=utf-8".toMediaTypeOrNull())
        .build().execute()
    // The body returned by handleRequest goes through RequestBuilder2, and ResponseParser reads
    // the executed response with the task API's ErrorHandler.
    val baseResult: CreateTaskResponse? =
        ResponseParser.parseData(httpResponse, CreateTaskResponse::class.java, ErrorHandler(api))

    val taskId = baseResult?.taskId
    // Polling cannot start without a task id, so a null result or id ends the flow here.
    if (baseResult == null || taskId == null) throw IllegalArgumentException("Create scale pro task error: taskId is null")
    emit(CutoutResult.Progress(sdk.computeProgress(4, 6)))
    coroutineContext.ensureActive()

    // 轮询获取任务状态
    val imageUrl = sdk.pollScalePro(1, taskId, isTempLogin)

    emit(CutoutResult.Progress(sdk.computeProgress(5, 6)))
    coroutineContext.ensureActive()

    // 下载处理结果
    val newBitmap = BitmapCache.getInstance().downloadBitmap(context, imageUrl)
    // A failed download throws rather than emitting Success without a result bitmap.
    newBitmap ?: throw IllegalArgumentException("Download scale pro bitmap error, url: $imageUrl")

    emit(CutoutResult.Progress(sdk.computeProgress(6, 6)))
    coroutineContext.ensureActive()
    // 生成处理结果
    val result = BitmapRequest(
        realOriginBitmap.path, realOriginBitmap.bitmap,
        newBitmap.path, newBitmap.bitmap,
        null, null, 1,
        type = scaleType
    )

    emit(CutoutResult.Success(result))
}
