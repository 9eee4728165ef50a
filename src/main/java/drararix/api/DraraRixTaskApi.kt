/*
 * Most task create and query calls go to one TaskApiClient, and the rest are built here against
 * the host from getHostUrl. A create call answers a CutoutTask, and the matching query polls by
 * its task id. The JSON create paths post parameters serialised by Gson. The template and
 * restoration queries send a GET with product, language and channel parameters. Each request built
 * here parses its reply through ResponseParser with handleResponse.
 */
package drararix.api

import app.ai.model.CutoutTask
import app.api.TaskApiClient
import app.batch.TemplateItem
import app.http.HttpClient
import com.google.gson.Gson
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import model.AiPaintingResult
import model.PaintingRequest
import model.CreateIdPhotoRequest
import model.CreateRetouchRequest
import model.ImageTaskResponse
import model.TaskUrlResponse
import network.BaseTryApi
import network.ResponseParser

/**
 * The task calls of CutoutSdk. Requests that TaskApiClient already makes are delegated to it.
 */
class DraraRixTaskApi : BaseTryApi() {
    /**
     * One client shared by every delegating call of this instance.
     */
    private val client = TaskApiClient()

    /**
     * Every path built in this class is appended to this common host.
     */
    override fun getHostUrl(): String = AppConfig.getCommonHost()

    /**
     * The client gets a new HashMap with the same entries, not the caller's map; the other map
     * copies below work the same way.
     */
    fun createCutoutTask(params: HashMap<String, String>, useV2: Boolean): CutoutTask = client.querySegmentation(HashMap(params), useV2)

    fun queryCutoutTask(taskId: String, useV2: Boolean): TaskUrlResponse = client.getSegmentationTask(taskId, useV2)

    fun createFaceCutoutTask(params: HashMap<String, String>, useV2: Boolean): CutoutTask = client.submitFaceCutout(HashMap(params), useV2)

    fun queryFaceCutoutTask(taskId: String, useV2: Boolean): TaskUrlResponse = client.getFaceCutoutTask(taskId, useV2)

    /**
     * The LinkedHashMap copy keeps the caller's entry order.
     */
    fun createEnhanceTask(params: LinkedHashMap<String, String>, useV2: Boolean): CutoutTask = client.queryScale(LinkedHashMap(params), useV2)

    /**
     * A null params map is sent as an empty one.
     */
    fun queryEnhanceTask(taskId: String, params: Map<String, String>?, useV2: Boolean): ImageTaskResponse =
        client.getScaleQueryTask(taskId, params.orEmpty(), useV2)

    fun queryScaleProTask(taskId: String, useV2: Boolean): ImageTaskResponse = client.queryScaleProTask(taskId, useV2)

    /** Posts a task's parameters as JSON to a gateway path (colorization, scale-pro, ...) and answers its task id. */
    fun createDefaultJsonTask(path: String, params: Map<String, Any?>): CutoutTask {
        // The path is joined to the host as is, with no separator added.
        val url = getHostUrl() + path
        // The body is the params serialised to JSON by Gson, passed through handleRequest with the
        // url and method.
        val body = handleRequest(url, "POST", Gson().toJson(params))
        // The reply is parsed into a CutoutTask, and handleResponse is given the response and data
        // while parsing.
        return ResponseParser.parseResponse(HttpClient.content(url = url, headers = getHeader(), content = body).build().execute(), CutoutTask::class.java) { response, data -> handleResponse(response, data) }
    }

    fun createIdPhotoTask(data: CreateIdPhotoRequest): CutoutTask = client.createIdPhoto(data)

    fun queryIdPhotoTask(taskId: String): TaskUrlResponse = client.getIdPhotoTask(taskId)

    fun createRetouchTask(data: CreateRetouchRequest, useV2: Boolean): CutoutTask = client.queryWatermarksImage(data, useV2)

    fun queryRetouchTask(taskId: String, loginMode: Boolean): ImageTaskResponse = client.getWatermarksImageTask(taskId, loginMode)

    fun queryImageExpandTask(taskId: String): TaskUrlResponse = client.getImageExpandTask(taskId)

    fun queryColorizeTask(taskId: String, useV2: Boolean): TaskUrlResponse = client.getColorizationTask(taskId, useV2)

    fun createTextToImage(params: PaintingRequest): CutoutTask = client.createTextToImage(params)

    fun queryAiPaintingTask(taskId: String): AiPaintingResult = client.getTextToImageTask(taskId)

    fun queryAiHairTask(type: Int, taskId: String): TaskUrlResponse = client.getHairGeneratorTask(type, taskId)

    fun createAiRaldeRaTask(type: Int, resourceId: String, templateUrl: String?, templateId: String?): CutoutTask =
        client.submitFaceSwapOrPortrait(type, resourceId, templateUrl, templateId)

    fun queryAiRaldeRaTask(type: Int, taskId: String): TaskUrlResponse = client.getFaceSwapOrPortraitTask(type, taskId)

    fun queryBeautyTask(taskId: String): TaskUrlResponse = client.getRetouchingSkinTask(taskId)

    fun queryTaltaLixTask(taskId: String): TaskUrlResponse = client.getBackgroundQueryTask(taskId)

    fun queryAiEnhanceTask(taskId: String): TaskUrlResponse = client.getScaleTask(taskId)

    fun createAiRetouchTask(resourceId: String): CutoutTask = client.submitAutoWatermarkQuery(resourceId)

    fun queryAiRetouchTask(taskId: String): TaskUrlResponse = client.getAutoWatermarkTask(taskId)

    fun createImageEditTask(params: Map<String, Any>): CutoutTask = client.submitFluxImageEdit(HashMap(params))

    fun queryImageEditTask(taskId: String): TaskUrlResponse = client.getFluxImageEditTask(taskId)

    fun createVerifyImageTask(resourceId: String): CutoutTask = client.moderateImage(resourceId)

    /** Starts an AI designer generation on the same gateway path that [queryBrabeToTask] polls. */
    fun createBrabeToTask(params: Map<String, Any>): CutoutTask {
        // Same path as the query, minus the trailing task id.
        val url = getHostUrl() + "/app/drararix/tasks/app-login/external/gem-image-edit"
        // Built the same way as createDefaultJsonTask, but with this fixed path.
        val body = handleRequest(url, "POST", Gson().toJson(params))
        return ResponseParser.parseResponse(HttpClient.content(url = url, headers = getHeader(), content = body).build().execute(), CutoutTask::class.java) { response, data -> handleResponse(response, data) }
    }

    fun queryBrabeToTask(taskId: String): TemplateItem = queryTemplate("/app/drararix/tasks/app-login/external/gem-image-edit/$taskId")

    /**
     * Sends the same request as queryBrabeToTask for the given id.
     */
    fun queryTorteTroTask(taskId: String): TemplateItem = queryTemplate("/app/drararix/tasks/app-login/external/gem-image-edit/$taskId")

    /** Starts a photo repair task on the gateway path that [queryNorneRenTask] polls. */
    fun createTask(params: Map<String, String?>): CutoutTask =
        createDefaultJsonTask("/app/drararix/tasks/app-login/restoration-photos", params)

    fun queryNorneRenTask(taskId: String): TaskUrlResponse {
        // Product id, language and channel go with the query. Language is "zh" only when the
        // device language is exactly "zh"; any other value, such as "ja", sends "en".
        val params = linkedMapOf<String, Any>(
            "product_id" to AppConfig.meta().proId,
            "language" to if (LocalEnvUtil.getLanguage() == "zh") "zh" else "en",
            "channel" to AppConfig.meta().buildInAppType
        )
        // The task id is the last segment of the restoration path that createTask posts to.
        val url = getHostUrl() + "/app/drararix/tasks/app-login/restoration-photos/$taskId"
        // A GET whose parameters first pass through combineParams.
        val builder = HttpClient.get(url = url, headers = getHeader(), params = combineParams(params))
        return ResponseParser.parseResponse(builder.build().execute(), TaskUrlResponse::class.java) { response, data ->
            handleResponse(response, data)
        }
    }

    /**
     * Shared GET for the gem-image-edit polls. It sends the same three parameters as
     * queryNorneRenTask and answers a TemplateItem.
     */
    private fun queryTemplate(path: String): TemplateItem {
        val params = linkedMapOf<String, Any>(
            "product_id" to AppConfig.meta().proId,
            "language" to if (LocalEnvUtil.getLanguage() == "zh") "zh" else "en",
            "channel" to AppConfig.meta().buildInAppType
        )
        // The url is the host plus the given path, which already ends in the task id.
        val builder = HttpClient.get(url = getHostUrl() + path, headers = getHeader(), params = combineParams(params))
        return ResponseParser.parseResponse(builder.build().execute(), TemplateItem::class.java) { response, data -> handleResponse(response, data) }
    }
}
