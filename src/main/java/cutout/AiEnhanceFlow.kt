/*
 * Enhances an image: it decodes the picture under a 2048 limit, uploads it through the SDK,
 * creates a scale task by POST and polls the SDK for the result URL. It then downloads that bitmap
 * and emits one Success holding the input and the result. The task client's tryExecute retries
 * only the creation request. Any other failure is thrown from the flow body, so collectors receive
 * an exception rather than an Error item.
 */
package cutout

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.ai.model.CutoutTask
import app.http.HttpClient
import bitmapcache.BitmapDecoder
import com.google.gson.Gson
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.ResponseParser
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import result.CutoutResult

fun aiEnhanceFlow(
    context: Context,
    uri: Uri,
    sdk: CutoutSdk,
    theme: Int
): Flow<CutoutResult<Pair<Bitmap, Bitmap>>> = flow {
    val normalDownSamplingBitmap = BitmapDecoder.loadBitmap(uri, 2048)
        ?: throw IllegalArgumentException("AiEnhance decode bitmap error: bitmap is null.")

    val resourceId = sdk.uploadBitmap(context, normalDownSamplingBitmap, false, false)

    // For website_language, Chinese outside country "cn" becomes "zh-tw". For example, language
    // "zh" with country "hk" gives "zh-tw", "zh" with "cn" stays "zh", and other languages pass
    // through unchanged.
    var language = LocalEnvUtil.getLanguage()
    if (language == "zh"){
        val country = LocalEnvUtil.getCountry()
        if (country != "cn"){
            language = "zh-tw"
        }
    }

    // The "language" field is cut down to "zh" or "en" from the raw language, apart from the
    // website_language value above. Every value is a string, so theme 5 is sent as "5".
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
    val json = Gson().toJson(params)
    // Only the request itself is retried (taskApi's retry count and wait); a missing task id or a polling failure
    // ends the flow.
    val response = taskApi.tryExecute {
        val url = "${taskApi.getHostUrl()}/app/drararix/tasks/login/external/scale"
        val paramJson = taskApi.handleRequest(url, "POST", json)
        val request = HttpClient.createContentRequest(
            url, taskApi.getHeader(), paramJson, "application/json; charset=utf-8".toMediaTypeOrNull()
        )
        ResponseParser.parseResponse(request.execute(), CutoutTask::class.java) { r, body ->
            taskApi.handleResponse(r, body)
        }
    }

    // A null response or a missing task id ends the flow with IllegalArgumentException after the
    // request retries are over.
    val taskId = response?.taskId
        ?: throw IllegalArgumentException("Create ai enhance task error: taskId is null.")
    val resultUrl = sdk.pollAiEnhance(1, taskId)
    val bitmap = sdk.downloadBitmap(resultUrl)
    // The first element of the pair is the decoded, size-limited bitmap that was uploaded, not a
    // full-size decode of the uri.
    emit(CutoutResult.Success(normalDownSamplingBitmap to bitmap))
}
