/*
 * Runs hair-style generation: it decodes the image under a 2048 limit, uploads it, retries the
 * task-creation POST in a loop, then polls the SDK and emits the result URL as the single Success
 * value. Cancellation is checked between the long steps, so a cancelled collector stops before the
 * next network call. When every attempt fails, the last caught exception is rethrown.
 */
package cutout

import android.content.Context
import android.net.Uri
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import app.ai.model.CutoutTask
import app.api.TaskApiClient
import app.bitmap3.BitmapHelper
import app.http.HttpClient
import com.pelnemex.common.oss.helper.NumberLogUtil
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import network.ResponseParser
import network.WXNetworkException
import result.CutoutResult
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
    val normalDownSamplingBitmap = BitmapHelper.createLimitSizeBitmap(uri, length)
        ?: throw IllegalArgumentException("Decode bitmap error: bitmap is null.")
    // ensureActive throws CancellationException if the collecting scope was cancelled during
    // decoding, so no upload starts.
    currentCoroutineContext().ensureActive()

    val resourceId = sdk.uploadBitmap(context, normalDownSamplingBitmap, jpgSuffix = false, chatUrl = false)
    currentCoroutineContext().ensureActive()

    val params = mapOf(
        "source_resource_id" to resourceId,
        "product_id" to AppConfig.meta().proId,
        "language" to (if (LocalEnvUtil.getLanguage() == "zh") "zh" else "en"),
        "style_ids" to (styleIds ?: ""),
        "style_group_id" to "$styleGroupId",
        "task_type" to "$taskType"
    )

    // This uses a new TaskApiClient, not sdk.taskApi, and its defaults bound the number and
    // spacing of the attempts below.
    val taskApi = TaskApiClient()
    val json = taskApi.gson.toJson(params)
    val maxTryTime = taskApi.getDefaultMaxTryTime()
    val retryWaitingTime = taskApi.getDefaultRetryWaitingTime()

    // Only the most recent failure is kept, and it is rethrown once the attempts run out.
    var lastException: Exception? = null
    var currentTime = 0
    // After each failed request, currentTime takes the value returned by NumberLogUtil.logAndAdd. The
    // loop stops once that value exceeds maxTryTime. Creation uses the client's response handler.
    while (currentTime <= maxTryTime) {
        // Only the request itself is retried; a missing task id or a polling failure ends the flow.
        val response = try {
            val url = "${taskApi.getHostUrl()}/app/drararix/tasks/app-login/external/hair-generator"
            val paramJson = taskApi.handleRequest(url, "POST", json)

            val request = HttpClient.postContent().apply {
                this.url = url
                this.headers = taskApi.getHeader()
                this.content = paramJson
                this.mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            }.build()
            ResponseParser.parseResponse(request.execute(), CutoutTask::class.java) { r, body ->
                taskApi.handleResponse(r, body)
            }
        } catch (e: Exception) {
            lastException = e
            currentTime = NumberLogUtil.logAndAdd(currentTime, "retry currentTime:", "test", currentTime, 1)
            delay(retryWaitingTime)
            continue
        }

        // This is reached only after a request succeeded. A null response or task id throws at
        // once, outside the try, so it is not retried.
        val taskId = response?.taskId
        taskId ?: throw IllegalArgumentException("Create ai background task error: taskId is null.")

        val afterUrl = sdk.pollAiHari(taskId, 1, taskType)
        currentCoroutineContext().ensureActive()

        emit(CutoutResult.Success(afterUrl))
        // Returning after the single emission stops the loop from creating a second task.
        return@flow
    }

    // The fallback WXNetworkException is used only when no attempt ran, for example when
    // maxTryTime is negative and the loop body never executes.
    throw lastException
        ?: WXNetworkException(65399, HttpURLConnection.HTTP_NOT_FOUND, "BaseTryApi lastException is null,oh my god!so crazy!", null)
}
