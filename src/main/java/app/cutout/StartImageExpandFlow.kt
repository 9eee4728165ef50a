/*
 * Runs one image-expand job as a flow body. It uploads the original and then the mask, posts an
 * expand task built from both URLs, the ratio and the prompt, polls the sdk for the result URL and
 * emits that URL as its only value. The callback gets stage numbers 1 to 4 with elapsed
 * milliseconds: original upload, mask upload, task creation and polling. The coroutine context is
 * checked before the first upload and after each stage.
 */
package app.cutout

import android.content.Context
import android.graphics.Bitmap
import app.ai.model.CutoutTask
import app.ai.model.ImageExpandTaskParam
import app.api.CutoutRetryPolicy
import app.core.ContextChecker
import app.http.HttpClient
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector
import network.ResponseParser
import okhttp3.MediaType.Companion.toMediaTypeOrNull

class StartImageExpandFlow(
    private val sdk: CutoutSdk,
    private val context: Context,
    private val originalBitmap: Bitmap,
    private val callback: (Int, Long) -> Unit,
    private val maskBitmap: Bitmap,
    private val ratio: String,
    private val prompt: String
) : suspend (FlowCollector<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) {
        ContextChecker.ensureActive(coroutineContext)

        val originalUploadStartAt = System.currentTimeMillis()
        val originalUrl = sdk.uploadImage(context, originalBitmap, isVideo = false, isDocument = false)
        callback.invoke(1, System.currentTimeMillis() - originalUploadStartAt)
        ContextChecker.ensureActive(coroutineContext)

        val maskUploadStartAt = System.currentTimeMillis()
        // The mask is uploaded only after the original, so the two uploads run one after the
        // other.
        val maskUrl = sdk.uploadImage(context, maskBitmap, isVideo = false, isDocument = false)
        callback.invoke(2, System.currentTimeMillis() - maskUploadStartAt)
        ContextChecker.ensureActive(coroutineContext)

        val param = ImageExpandTaskParam(
            imageUrl = originalUrl,
            lang = LocalEnvUtil.getLanguage(),
            proId = AppConfig.meta().getProId(),
            maskUrl = maskUrl,
            ratio = ratio,
            prompt = prompt
        )

        // Create the expand task on the server and read its task id
        val createTaskStartAt = System.currentTimeMillis()
        val apiService = sdk.apiService
        val createTaskBody = apiService.gson.toJson(param)
        // The request is built here rather than through an sdk helper: the Gson body passes
        // through apiService.handleRequest, and the result is sent as JSON with apiService
        // headers.
        val createTaskUrl = "${apiService.hostUrl}/app/drararix/tasks/app-login/image-expand"
        val createTaskJson = apiService.handleRequest(createTaskUrl, "POST", createTaskBody)
        val createTaskResponse = HttpClient.content().apply {
            url = createTaskUrl
            headers = apiService.getHeader()
            content = createTaskJson
            mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        }.build().execute()

        // A null parse result or a null task id both end in IllegalArgumentException, so the
        // polling step is never reached without an id.
        val taskId = ResponseParser.parse(
            createTaskResponse,
            CutoutTask::class.java,
            CutoutRetryPolicy(apiService, 0)
        )?.getTaskId() ?: throw IllegalArgumentException("Create image expand task error: taskId is null.")
        callback.invoke(3, System.currentTimeMillis() - createTaskStartAt)
        ContextChecker.ensureActive(coroutineContext)

        val getResultStartAt = System.currentTimeMillis()
        // The second argument is passed as the literal 1; its meaning lies inside
        // pollImageExpandUrl.
        val resultUrl = sdk.pollImageExpandUrl(taskId, 1)
        callback.invoke(4, System.currentTimeMillis() - getResultStartAt)

        // Exactly one value is emitted per run, and only after every stage has succeeded.
        collector.emit(resultUrl)
        ContextChecker.ensureActive(coroutineContext)
    }
}
