/*
 * Creates a background-replacement task on the server, waits for its image URLs and emits them as
 * one CutoutResult.Success. The bitmap is uploaded first so that its resource id can go into the
 * request. The JSON body passes through sdk.taskApi for request handling, the response passes
 * through it again, and the task id is then polled. There is no retry here, so any failure reaches
 * the collector as an exception.
 */
package app.cutout

import android.content.Context
import android.graphics.Bitmap
import app.ai.model.CutoutTask
import app.http.HttpClient
import com.google.gson.Gson
import com.pelnemex.common.business.api.AppConfig
import cutout.CutoutSdk
import kotlinx.coroutines.flow.FlowCollector
import network.ResponseParser
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import result.CutoutResult

/**
 * 图片智能换背景
 *
 * [bitmap] 已经解码为图片的 [Bitmap]
 * [sceneType] 场景类型
 * [batchSize] 生成数量
 * [templateType] 模板类型
 * [prompt] 提示词，为空时不传
 * [negativePrompt] 反向提示词，为空时不传
 */
internal suspend fun FlowCollector<CutoutResult<List<String>>>.generateImageBackgroundFlow(
    sdk: CutoutSdk,
    context: Context,
    bitmap: Bitmap,
    sceneType: String,
    batchSize: Int,
    templateType: Int,
    prompt: String?,
    negativePrompt: String?
) {
    // The returned id is how the request refers to the uploaded image, so the upload must finish
    // before the params are built.
    val sourceResourceId = sdk.uploadBitmap(
        context = context, bitmap = bitmap, jpgSuffix = false, chatUrl = false
    )
    val params = HashMap<String, Any?>().apply {
        this["source_resource_id"] = sourceResourceId
        this["product_id"] = AppConfig.meta().proId
        // Any language other than zh is sent as en, so fr becomes en.
        this["language"] = if (com.pelnemex.common.LocalEnvUtil.getLanguage() != "zh") "en" else "zh"
        this["scene_type"] = sceneType
        // Numbers go out as strings, so a batchSize of 4 is sent as "4".
        this["batch_size"] = batchSize.toString()
        this["template_type"] = templateType.toString()
        // Both null and "" count as absent, so the key is left out of the JSON.
        if (!prompt.isNullOrEmpty()) this["prompt"] = prompt
        if (!negativePrompt.isNullOrEmpty()) this["negative_prompt"] = negativePrompt
    }
    val dataJson = Gson().toJson(params)
    val url = "${sdk.taskApi.getHostUrl()}/app/drararix/tasks/app-login/background-query"
    // The body posted to this url is the output of handleRequest, not the plain JSON.
    val encryptBody = sdk.taskApi.handleRequest(
        url = url, method = "POST", body = dataJson
    )
    val response: okhttp3.Response = HttpClient.postContent().apply {
        this.url = url
        headers = sdk.taskApi.getHeader()
        content = encryptBody
        mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
    }.build().execute()
    // Both the raw response and its data go through taskApi.handleResponse before they are mapped
    // to CutoutTask.
    val task = ResponseParser.parseResponse(response, CutoutTask::class.java) { res, data ->
        sdk.taskApi.handleResponse(res, data)
    }
    // A task without an id stops the flow before any polling starts.
    val taskId = task.taskId ?: throw IllegalArgumentException("Create ai background task error: taskId is null.")
    val bitmapUrls = sdk.pollTaltaLix(retryCount = 1, taskId = taskId)
    emit(CutoutResult.Success(bitmapUrls))
}
