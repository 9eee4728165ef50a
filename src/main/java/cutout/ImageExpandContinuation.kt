/*
 * Runs an image-expand job: it uploads the image and the mask, creates an expand task with a JSON
 * POST, polls for the result URL and emits that URL once. startTime is reset before each timed
 * stage, so progressCallback gets indices 1 to 4, each with only that stage's elapsed
 * milliseconds. Calls to ensureActive between stages stop the work once the coroutine is
 * cancelled.
 */
package cutout

import android.content.Context
import android.graphics.Bitmap
import app.ai.model.CutoutTask
import app.ai.model.ImageExpandTaskParam
import app.http.HttpClient
import com.google.gson.Gson
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import network.ResponseParser
import kotlin.coroutines.coroutineContext

class ImageExpandContinuation(
    private val sdk: CutoutSdk,
    private val context: Context,
    private val image: Bitmap,
    private val progressCallback: (index: Int, timeCost: Long) -> Unit,
    private val mask: Bitmap,
    private val direction: String,
    private val ratio: String
) : suspend (FlowCollector<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) {
        coroutineContext.ensureActive()
        var startTime = System.currentTimeMillis()
        val imageUrl = sdk.uploadBitmap(context, image, false, false)
        progressCallback.invoke(1, System.currentTimeMillis() - startTime)

        coroutineContext.ensureActive()
        startTime = System.currentTimeMillis()
        val maskUrl = sdk.uploadBitmap(context, mask, false, false)
        progressCallback.invoke(2, System.currentTimeMillis() - startTime)

        coroutineContext.ensureActive()

        // The upload results become the resource ids. Both prompts are sent as null, and the
        // product id comes from app config.
        val params = ImageExpandTaskParam(
            sourceResourceId = imageUrl,
            language = LocalEnvUtil.getLanguage(),
            productId = AppConfig.meta().proId,
            maskResourceId = maskUrl,
            negativePrompt = null,
            prompt = null
        )

        startTime = System.currentTimeMillis()
        // Create the expand task with a JSON POST request
        val api = sdk.taskApi
        val json = Gson().toJson(params)
        val url = api.getHostUrl() + "/app/drararix/tasks/app-login/image-expand"
        // The body sent is whatever api.handleRequest returns for the serialized params, not the
        // raw JSON.
        val content = api.handleRequest(url, "POST", json)
        val requestBuilder = HttpClient.createContentRequest(
            url, api.getHeader(), content, "application/json; charset=utf-8".toMediaTypeOrNull()
        )
        val response: Response = requestBuilder.execute()
        // Fails with IllegalArgumentException when parsing yields null or a null taskId, so stage
        // 3 is then never reported.
        val taskId = ResponseParser.parseResponse(response, CutoutTask::class.java) { r, body -> api.handleResponse(r, body) }?.taskId
            ?: throw IllegalArgumentException("Create image expand task error: taskId is null.")
        progressCallback.invoke(3, System.currentTimeMillis() - startTime)

        coroutineContext.ensureActive()

        startTime = System.currentTimeMillis()
        // The poll returns the result URL that is emitted below.
        val resultUrl = sdk.pollImageExpand(taskId, 1)
        progressCallback.invoke(4, System.currentTimeMillis() - startTime)

        // Exactly one value is emitted per run.
        collector.emit(resultUrl)

        coroutineContext.ensureActive()
    }
}
