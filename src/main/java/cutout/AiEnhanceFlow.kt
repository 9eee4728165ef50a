package cutout

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import api.ResponseParser
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import http.ApiResult
import http.PaymentApiException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import log.RetryLog
import app.batch.CreateTaskResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import request.RequestBuilder2
import result.CutoutResult
import bitmapcache.BitmapDecoder
import java.net.HttpURLConnection

fun aiEnhanceFlow(
    context: Context,
    uri: Uri,
    sdk: CutoutSdk,
    theme: Int
): Flow<CutoutResult<Pair<Bitmap, Bitmap>>> = flow {
    // This one decoded bitmap is both uploaded and emitted as the first element of the result
    // pair.
    val normalDownSamplingBitmap = BitmapDecoder.decode(context, uri, 2048)
        ?: throw IllegalArgumentException("AiEnhance decode bitmap error: bitmap is null.")

    val resourceId = sdk.uploadBitmap(
        context = context,
        bitmap = normalDownSamplingBitmap,
        isCartoon = false,
        startDetection = false
    )

    // Only website_language separates "zh-tw": "zh" with any country other than "cn" becomes
    // "zh-tw", while "language" below only ever sends "zh" or "en".
    var language = LocalEnvUtil.getLanguage()
    if (language == "zh"){
        val country = LocalEnvUtil.getCountry()
        if (country != "cn"){
            language = "zh-tw"
        }
    }

    val params = mapOf(
        "source_resource_id" to resourceId,
        "theme" to "$theme",
        "product_id" to AppConfig.meta().proId,
        "language" to (if (LocalEnvUtil.getLanguage() == "zh") "zh" else "en"),
        "creativity" to "3",
        "upscale" to "1",
        "website_language" to language
    )

    val taskApi = sdk.taskApi
    val json = taskApi.gson.toJson(params)
    val maxTryTime = taskApi.defaultMaxTryTime
    val retryWaitingTime = taskApi.defaultRetryWaitingTime
    var lastException: Exception? = null

    var currentTime = 0
    // After each failed request, currentTime takes the value returned by RetryLog.logRetry. The
    // loop stops once that value exceeds maxTryTime.
    while (currentTime <= maxTryTime) {
        // Only the request itself is retried; a missing task id or a polling failure ends the flow.
        val response = try {
            val url = "${taskApi.hostUrl}/app/drararix/tasks/login/external/scale"
            // The value returned by handleRequest becomes the request body, not the raw json.
            val paramJson = taskApi.handleRequest(url, "POST", json)

            val request = RequestBuilder2().apply {
                this.url = url
                this.header = taskApi.header
                this.body = paramJson
                this.mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            }.build()
            ApiResult.parse(request.execute(), CreateTaskResponse::class.java, ResponseParser(taskApi))
        } catch (e: Exception) {
            lastException = e
            currentTime = RetryLog.logRetry(currentTime, "retry currentTime:", "test", currentTime, 1)
            Thread.sleep(retryWaitingTime)
            continue
        }

        val taskId = response?.taskId
            ?: throw IllegalArgumentException("Create ai enhance task error: taskId is null.")
        val resultUrl = sdk.pollAiEnhance(1, taskId)
        val bitmap = sdk.downloadBitmap(resultUrl)
        val success = CutoutResult.Success(normalDownSamplingBitmap to bitmap)
        emit(success)
        // Returning after one emission ensures a successful request never creates a second task.
        return@flow
    }

    // This is reached only when no request succeeded. The last failure is rethrown. The fallback
    // covers the case where none was recorded, such as a negative maxTryTime running no attempt.
    throw lastException
        ?: PaymentApiException(65399, HttpURLConnection.HTTP_NOT_FOUND, "BaseTryApi lastException is null,oh my god!so crazy!", null)
}
