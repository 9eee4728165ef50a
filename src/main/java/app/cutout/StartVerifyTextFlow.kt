/*
 * Submits text for server-side moderation and emits the single Boolean verdict. It posts the text
 * with product, language and channel to create a moderation task, then asks the SDK to check that
 * task. Nothing is caught here: a null task id or any request failure propagates to the
 * collector's caller, and nothing is emitted in that case.
 */
package app.cutout

import app.ai.model.CutoutTask
import app.http.HttpClient
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import com.google.gson.Gson
import cutout.CutoutSdk
import network.ResponseParser
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response

class StartVerifyTextFlow(private val sdk: CutoutSdk, private val text: String) {

    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        currentCoroutineContext().ensureActive()

        val apiService = sdk.taskApi
        // Language is reduced to two values: "zh" stays "zh", and anything else, for example "ja",
        // is sent as "en".
        val paramMap = mapOf(
            "input_text" to text,
            "product_id" to AppConfig.meta().proId,
            "language" to if (LocalEnvUtil.getLanguage() != "zh") {
                "en"
            } else {
                "zh"
            },
            "channel" to AppConfig.meta().buildInAppType
        )
        val path = "/app/drararix/tasks/app-login/moderation/text"
        // A new Gson instance serializes the map, rather than the API service's own serializer.
        val paramString = Gson().toJson(paramMap)
        val url = "${apiService.getHostUrl()}$path"
        val body = apiService.handleRequest(url, "POST", paramString)

        val response: Response = HttpClient.postString().apply {
            this.url = url
            headers = apiService.getHeader()
            content = body
            mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        }.build().execute()
        // Response handling is delegated to apiService.handleResponse through the lambda; the
        // parsed CutoutTask supplies the task id, or null if parsing fails.
        val taskResult = ResponseParser.parseResponse(response, CutoutTask::class.java) { r, data ->
            apiService.handleResponse(r, data)
        }
        val taskId = taskResult?.taskId

        taskId ?: throw IllegalArgumentException("Create text verify task error: taskId is null.")

        currentCoroutineContext().ensureActive()
        // The returned Boolean is emitted as is; this is the flow's only emission.
        val aiGetResultResult = sdk.checkTextModeration(taskId, 1)
        collector.emit(aiGetResultResult)
    }
}
