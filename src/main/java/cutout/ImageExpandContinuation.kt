package cutout

import android.content.Context
import android.graphics.Bitmap
import api.ApiResponseHandler
import app.batch.CreateTaskResponse
import batch.ExpandRequest
import builder.RequestBuilder2
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import parse.ApiResult
import kotlin.coroutines.coroutineContext

/**
 * Suspend block that uploads the image and mask, creates an expand task and emits one result URL.
 */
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
        // Each ensureActive sits before a network step, so cancellation stops the flow before the
        // next request starts.
        coroutineContext.ensureActive()
        var startTime = System.currentTimeMillis()
        val imageUrl = sdk.uploadBitmap(context, image, false, false)
        // Indices 1 to 4 map to image upload, mask upload, task creation and polling.
        progressCallback.invoke(1, System.currentTimeMillis() - startTime)

        coroutineContext.ensureActive()
        startTime = System.currentTimeMillis()
        val maskUrl = sdk.uploadBitmap(context, mask, false, false)
        progressCallback.invoke(2, System.currentTimeMillis() - startTime)

        coroutineContext.ensureActive()

        val params = ExpandRequest(
            image = imageUrl,
            language = LocalEnvUtil.getLanguage(),
            proId = AppConfig.meta().proId,
            mask = maskUrl,
            direction = direction,
            ratio = ratio
        )

        startTime = System.currentTimeMillis()
        // Create the expand task with a JSON POST request
        val api = sdk.cutoutApi
        val json = api.gson.toJson(params)
        val url = api.getHostUrl() + "/app/sampleapp/tasks/app-login/image-expand"
        val content = api.handleRequest(url, "POST", json)
        val requestBuilder = RequestBuilder2()
        requestBuilder.url = url
        requestBuilder.headers = api.getHeader()
        requestBuilder.content = content
        requestBuilder.mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val response: Response = requestBuilder.build().execute()
        // A null parse result or a null taskId both end the flow with IllegalArgumentException
        // before polling.
        val taskId = ApiResult.parse(response, CreateTaskResponse::class.java, ApiResponseHandler(api, 0))?.taskId
            ?: throw IllegalArgumentException("Create image expand task error: taskId is null.")
        progressCallback.invoke(3, System.currentTimeMillis() - startTime)

        coroutineContext.ensureActive()

        startTime = System.currentTimeMillis()
        val resultUrl = sdk.pollImageExpand(taskId, 1)
        progressCallback.invoke(4, System.currentTimeMillis() - startTime)

        // The only value this flow emits; no progress values go through the collector.
        collector.emit(resultUrl)

        coroutineContext.ensureActive()
    }
}
