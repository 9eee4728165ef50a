package cutout

import android.content.Context
import android.net.Uri
import api.HairResponseParser
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import http.ApiResult
import http.PaymentApiException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import log.RetryLog
import app.batch.CreateTaskResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import request.RequestBuilder2
import result.CutoutResult
import bitmapcache.BitmapDecoder
import java.net.HttpURLConnection

fun aiHairFlow(
    context: Context,
    uri: Uri,
    sdk: CutoutSdk,
    styleIds: String?,
    styleGroupId: Int,
    taskType: Int
): Flow<CutoutResult<String>> = flow {
    val length = 2048
    val normalDownSamplingBitmap = BitmapDecoder.decode(context, uri, length)
        ?: throw IllegalArgumentException("Decode bitmap error: bitmap is null.")
    // Cancellation is checked between decode, upload and polling, so a cancelled collector skips
    // the next network step.
    currentCoroutineContext().ensureActive()

    val resourceId = sdk.uploadBitmap(context, normalDownSamplingBitmap, isCartoon = false, startDetection = false)
    currentCoroutineContext().ensureActive()

    // Every value is sent as a string. A null styleIds becomes an empty string, and the integer
    // ids are interpolated.
    val params = mapOf(
        "source_resource_id" to resourceId,
        "product_id" to AppConfig.meta().proId,
        "language" to (if (LocalEnvUtil.getLanguage() == "zh") "zh" else "en"),
        "style_ids" to (styleIds ?: ""),
        "style_group_id" to "$styleGroupId",
        "task_type" to "$taskType"
    )

    val taskApi = sdk.taskApi
    val json = taskApi.gson.toJson(params)
    val maxTryTime = taskApi.defaultMaxTryTime
    val retryWaitingTime = taskApi.defaultRetryWaitingTime

    var lastException: Exception? = null
    var currentTime = 0
    // After each failed request, currentTime takes the value returned by RetryLog.logRetry. The
    // loop stops once that value exceeds maxTryTime. Creation uses HairResponseParser.
    while (currentTime <= maxTryTime) {
        // Only the request itself is retried; a missing task id or a polling failure ends the flow.
        val response = try {
            val url = "${taskApi.hostUrl}/app/drararix/tasks/app-login/external/hair-generator"
            val paramJson = taskApi.handleRequest(url, "POST", json)

            val request = RequestBuilder2().apply {
                this.url = url
                this.header = taskApi.header
                this.body = paramJson
                this.mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            }.build()
            ApiResult.parse(request.execute(), CreateTaskResponse::class.java, HairResponseParser(taskApi))
        } catch (e: Exception) {
            lastException = e
            currentTime = RetryLog.logRetry(currentTime, "retry currentTime:", "test", currentTime, 1)
            Thread.sleep(retryWaitingTime)
            continue
        }

        val taskId = response?.taskId
        taskId ?: throw IllegalArgumentException("Create ai background task error: taskId is null.")

        // taskType is passed to polling as well as to task creation.
        val afterUrl = sdk.pollAiHari(taskId, 1, taskType)
        currentCoroutineContext().ensureActive()

        emit(CutoutResult.Success(afterUrl))
        return@flow
    }

    // The last request failure is rethrown. The fallback covers the case where no attempt recorded
    // one, such as a negative maxTryTime.
    throw lastException
        ?: PaymentApiException(65399, HttpURLConnection.HTTP_NOT_FOUND, "BaseTryApi lastException is null,oh my god!so crazy!", null)
}
