/*
 * Creates a hair-style task for an image Uri and emits the result URL in UiState.Success. The
 * thumbnail is decoded and uploaded, and the request parameters are built. Only the task creation
 * POST is retried, with a suspending delay between attempts. Once a task id exists, pollAiHariUrl
 * runs a single time. Cancellation is checked between the long steps, so a cancelled collector
 * stops before the next upload, request or emit.
 */
package app.cutout

import android.content.Context
import android.net.Uri
import app.ai.model.CutoutTask
import app.bitmap2.BitmapUtils
import app.http.HttpClient
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.oss.helper.NumberLogUtil
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import network.ResponseParser
import network.WXNetworkException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import app.state.UiState

/**
 * 人像美发上传
 *
 * [uri] 图片 Uri
 * [hairId] 美发模板ID
 * [sum] 生成结果数
 * [styleGroupId] 款式模板的id
 */
internal suspend fun FlowCollector<UiState<*>>.startAiHairFlow(
    context: Context,
    uri: Uri,
    sdk: CutoutSdk,
    hairId: String?,
    sum: Int,
    styleGroupId: Int
) {
    val bitmap = BitmapUtils.loadThumbnail(context, uri, 2048)
        ?: throw IllegalArgumentException("Decode bitmap error: bitmap is null.")
    // ensureActive throws CancellationException if the coroutine was cancelled during decoding, so
    // no upload starts.
    currentCoroutineContext().ensureActive()
    val sourceResourceId = CutoutSdk.uploadImage(
        context = context, bitmap = bitmap, withHeader = false, lowProxyThread = false
    )
    // The second check makes a cancellation during upload stop the flow before the task request.
    currentCoroutineContext().ensureActive()
    val productId = AppConfig.meta().proId
    val language = if (com.pelnemex.common.LocalEnvUtil.getLanguage() != "zh") "en" else "zh"
    // A null hairId is sent as an empty style_ids string.
    val styleIds = hairId ?: ""
    val styleGroupId = styleGroupId.toString()
    // sum goes out as task_type and is also passed as the third polling argument.
    val taskType = sum.toString()
    val params = mapOf(
        "source_resource_id" to sourceResourceId,
        "product_id" to productId,
        "language" to language,
        "style_ids" to styleIds,
        "style_group_id" to styleGroupId,
        "task_type" to taskType
    )
    val dataJson = sdk.apiService.gson.toJson(params)
    val maxRetryTime = sdk.apiService.defaultMaxTryTime
    var currentTime = 0
    var exception: Exception? = null
    val waitingTime: Long = sdk.apiService.defaultRetryWaitingTime
    var bitmapUrl: String? = null
    // Only the task creation request is retried; a missing task id fails at once
    while (true) {
        // The limit is checked before each attempt, so a negative maxRetryTime throws the fallback
        // before any request; otherwise the last caught exception is rethrown.
        if (currentTime > maxRetryTime) {
            throw exception ?: WXNetworkException(65399, 404, "BaseTryApi lastException is null,oh my god!so crazy!", null)
        }
        val task: CutoutTask? = try {
            val url = "${sdk.apiService.getHostUrl()}/app/drararix/tasks/app-login/external/hair-generator"
            var encryptBody = sdk.apiService.handleRequest(
                bodyUrl = url, method = "POST", json = dataJson
            )
            val response: okhttp3.Response = HttpClient.postContent().apply {
                this.url = url
                headers = sdk.apiService.header
                content = encryptBody
                mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            }.build().execute()
            ResponseParser.parse(
                response = response,
                clazz = CutoutTask::class.java,
                errorHandler = app.api.HairTaskErrorHandler(sdk.apiService)
            )
        } catch (e: Exception) {
            exception = e
            currentTime = NumberLogUtil.logAndAdd(currentTime, "retry currentTime:", "test", currentTime, 1)
            // delay suspends rather than blocking, and a cancellation during the wait ends the
            // loop with CancellationException.
            delay(waitingTime)
            continue
        }
        val taskId = task?.taskId ?: throw IllegalArgumentException("Create ai background task error: taskId is null.")
        // Polling gets the task id, 1 and sum, and the break follows only after bitmapUrl has been
        // assigned.
        bitmapUrl = sdk.pollAiHariUrl(taskId, 1, sum)
        break
    }
    currentCoroutineContext().ensureActive()
    // The non-null assertion relies on the loop ending normally only through that break.
    emit(UiState.Success(bitmapUrl!!))
}
