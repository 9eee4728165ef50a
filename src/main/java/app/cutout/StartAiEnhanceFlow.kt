/*
 * Runs one-tap enhancement for an image Uri. It decodes a thumbnail, uploads it, creates an
 * enhancement task with retry, polls for the result URL and downloads that bitmap. It then emits
 * the original and the enhanced bitmaps as a pair in UiState.Success. Only the creation request is
 * inside the retry loop, so failures in upload, polling or download propagate directly.
 */
package app.cutout

import android.content.Context
import android.net.Uri
import app.ai.model.CutoutTask
import app.bitmap2.BitmapUtils
import app.http.HttpClient
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.oss.helper.NumberLogUtil
import kotlinx.coroutines.flow.FlowCollector
import network.ResponseParser
import network.WXNetworkException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import app.state.UiState

/**
 * 一键清晰
 *
 * [uri] 图片 Uri
 * [theme] 主题
 */
internal suspend fun FlowCollector<UiState<*>>.startAiEnhanceFlow(
    context: Context,
    uri: Uri,
    sdk: CutoutSdk,
    theme: Int
) {
    // A null decode aborts before any upload or network request.
    val bitmap = BitmapUtils.loadThumbnail(context, uri, 2048)
        ?: throw IllegalArgumentException("AiEnhance decode bitmap error: bitmap is null.")
    val sourceResourceId = CutoutSdk.uploadImage(
        context = context, bitmap = bitmap, withHeader = false, lowProxyThread = false
    )
    val params = mapOf(
        "source_resource_id" to sourceResourceId,
        "theme" to theme.toString(),
        "product_id" to AppConfig.meta().proId,
        "language" to if (com.pelnemex.common.LocalEnvUtil.getLanguage() == "zh") "zh" else "en",
        "creativity" to "3",
        "upscale" to "1",
        "website_language" to when (val language = LocalEnvUtil.getLanguage()) {
            "zh" -> if (LocalEnvUtil.getCountry() != "cn") "zh-tw" else language
            else -> language
        }
    )
    val dataJson = sdk.apiService.gson.toJson(params)
    val maxRetryTime = sdk.apiService.defaultMaxTryTime
    var currentTime = 0
    var exception: Exception? = null
    val waitingTime: Long = sdk.apiService.defaultRetryWaitingTime
    // Only the task creation request is retried; a missing task id fails at once
    while (currentTime <= maxRetryTime) {
        val task: CutoutTask? = try {
            val url = "${sdk.apiService.getHostUrl()}/app/drararix/tasks/login/external/scale"
            val encryptBody = sdk.apiService.handleRequest(
                bodyUrl = url, method = "POST", json = dataJson
            )
            val response: okhttp3.Response = HttpClient.postContent().apply {
                this.url = url
                headers = sdk.apiService.header
                content = encryptBody
                mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            }.build().execute()
            // EnhanceTaskErrorHandler, built from sdk.apiService, decides how error responses are
            // handled during parsing.
            ResponseParser.parse(
                response = response,
                clazz = CutoutTask::class.java,
                errorHandler = app.api.EnhanceTaskErrorHandler(sdk.apiService)
            )
        } catch (e: Exception) {
            // The latest failure is kept so it can be rethrown once the attempts run out.
            exception = e
            currentTime = NumberLogUtil.logAndAdd(currentTime, "retry currentTime:", "test", currentTime, 1)
            // Thread.sleep blocks the calling thread for waitingTime milliseconds between attempts
            // instead of suspending.
            Thread.sleep(waitingTime)
            continue
        }
        val taskId = task?.taskId ?: throw IllegalArgumentException("Create ai enhance task error: taskId is null.")
        val bitmapUrl = sdk.pollAiEnhanceUrl(
            id = 1, taskId = taskId
        )
        val bitmapB = CutoutSdk.downloadBitmap(bitmapUrl)
        // The pair holds the locally decoded thumbnail first and the downloaded result second.
        emit(UiState.Success(bitmap to bitmapB))
        // Returning here skips the final throw once a result has been emitted.
        return
    }
    // exception stays null only when the loop never ran, that is when maxRetryTime is below zero,
    // and then the fallback WXNetworkException is thrown.
    throw exception ?: WXNetworkException(65399, 404, "BaseTryApi lastException is null,oh my god!so crazy!", null)
}
