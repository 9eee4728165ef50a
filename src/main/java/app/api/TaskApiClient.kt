/*
 * Wraps the server's image-task endpoints, one method per call, and every method follows one
 * pattern. It builds a path, often choosing between app-login and app-anonymity by a login flag,
 * and appends it to the common host. It sends the request and hands the raw response and the
 * expected result class to BaseApi.parseResponse, with handleResponse as the callback. Submit
 * methods turn their arguments into JSON with the shared gson, pass it through handleRequest, and
 * POST the result. Query methods put a task id in the path and send a GET whose fields go through
 * combineParams. Many submit and query methods share a path, the query adding /taskId, as with
 * face-cutout; the class keeps no state between calls.
 */
package app.api

import app.ai.model.BrabeToResult
import app.ai.model.AiPaintingParams
import app.ai.model.AiPaintingTaskResult
import app.ai.model.CutoutTask
import app.ai.model.CutoutTaskResult
import app.ai.model.IDPhotoParams
import app.ai.model.ImagePaintingHistory
import app.ai.model.RetouchTaskParam
import app.ai.model.RetouchTaskResult
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import com.google.gson.Gson
import app.http.HttpClient
import network.ResponseParser as BaseApi
import network.BaseTryApi

/**
 * 任务相关调用
 */
class TaskApiClient : BaseTryApi() {

    /**
     * Built on first use and then reused by every method that serializes a body. It uses default
     * Gson settings, so null fields of a params object are left out of the JSON, and a
     * LinkedHashMap's insertion order becomes the JSON key order.
     */
    val gson: Gson by lazy { Gson() }

    /**
     * Read again on every call rather than cached, so each URL uses whatever host AppConfig
     * reports at that moment. Every path below starts with a slash and is appended directly to
     * this value.
     */
    override fun getHostUrl(): String = AppConfig.getCommonHost()

    //region 抠图相关
    /**
     * 一键抠图查询
     * @param params The param of image cutout.
     * @param loginMode 登录模式
     */
    fun querySegmentation(params: HashMap<String, Any>, loginMode: Boolean): CutoutTask {
        // Logged-in and anonymous users hit sibling endpoints that differ only in the app-login or
        // app-anonymity segment. The JSON body is the same in both cases.
        val url =
            if (loginMode) "/app/drararix/tasks/app-login/segmentation-query" else "/app/drararix/tasks/app-anonymity/segmentation-query"

        val content = gson.toJson(params)//文本参数提交
        val requestUrl = getHostUrl() + url
        // The JSON is not sent as it is: handleRequest gets the full URL, the method name and the
        // JSON, and whatever it returns becomes the body. The same requestUrl value is then used
        // to build the request, so both steps see one URL.
        val body = handleRequest(requestUrl, "POST", content)
        val request =
            HttpClient.content(url = requestUrl, headers = getHeader(), content = body)

        // The method returns only after the response has been read and parsed into CutoutTask, so
        // it holds the calling thread for the whole round trip.
        return BaseApi.parseResponse(request.build().execute(), CutoutTask::class.java, { response, data -> handleResponse(response, data) })
    }

    /**
     * 查询抠图状态
     * @param taskId The id of task.
     * @param loginMode 登录模式
     */
    fun getSegmentationTask(taskId: String, loginMode: Boolean): CutoutTaskResult {
        // The task id goes straight into the path. The caller adds no query fields, so
        // combineParams(null) supplies only what it produces on its own.
        val url =
            if (loginMode) "/app/drararix/tasks/app-login/segmentation-query/$taskId" else "/app/drararix/tasks/app-anonymity/segmentation-query/$taskId"
        val builder =
            HttpClient.get(url = getHostUrl() + url, headers = getHeader(), params = combineParams(null))
        return BaseApi.parseResponse(builder.build().execute(), CutoutTaskResult::class.java) { response, data ->
            handleResponse(response, data)
        }
    }

    /**
     * Queries a hair-generation task. It always uses the logged-in external path, whatever the
     * user's state, and sends the caller's taskType as text, so 3 becomes "3". The request also
     * carries product id, language and channel.
     */
    fun getHairGeneratorTask(taskType: Int, taskId: String): CutoutTaskResult {
        val url =
            "/app/drararix/tasks/app-login/external/hair-generator/$taskId"
        val params = LinkedHashMap<String, Any>().apply {
            this["product_id"] = AppConfig.meta().proId
            // Language collapses to two values. Only an exact "zh" from LocalEnvUtil is sent as
            // "zh", and anything else, such as "ja" or "zh-TW", is sent as "en".
            this["language"] = if (LocalEnvUtil.getLanguage() == "zh") "zh" else "en"
            this["channel"] = AppConfig.meta().buildInAppType
            this["task_type"] = taskType.toString()
        }
        val request =
            HttpClient.get(url = getHostUrl() + url, headers = getHeader(), params = combineParams(params))
        return BaseApi.parseResponse(request.build().execute(), CutoutTaskResult::class.java) { response, data ->
            handleResponse(response, data)
        }
    }

    /**
     * Submits a face cutout, picking the logged-in or anonymous path as querySegmentation does.
     * The body goes through handleRequest in the same way.
     */
    fun submitFaceCutout(params: HashMap<String, Any>, loginMode: Boolean): CutoutTask {
        val url = if (loginMode) "/app/drararix/tasks/app-login/face-cutout" else "/app/drararix/tasks/app-anonymity/face-cutout"
        val content = gson.toJson(params)
        val requestUrl = getHostUrl() + url
        val body = handleRequest(requestUrl, "POST", content)
        val request = HttpClient.content(url = requestUrl, headers = getHeader(), content = body)
        return BaseApi.parseResponse(request.build().execute(), CutoutTask::class.java, { response, data -> handleResponse(response, data) })
    }

    /**
     * Its path is the submitFaceCutout path with /taskId appended, under the same login or
     * anonymous branch. It should therefore get the same loginMode that was used to submit.
     */
    fun getFaceCutoutTask(taskId: String, loginMode: Boolean): CutoutTaskResult {
        val url =
            if (loginMode) "/app/drararix/tasks/app-login/face-cutout/$taskId" else "/app/drararix/tasks/app-anonymity/face-cutout/$taskId"
        val builder =
            HttpClient.get(url = getHostUrl() + url, headers = getHeader(), params = combineParams(null))
        return BaseApi.parseResponse(builder.build().execute(), CutoutTaskResult::class.java) { response, data ->
            handleResponse(response, data)
        }
    }

    //endregion

    //region ai 绘图相关
    /**
     * 图片绘画提交任务
     * @param params The param of image painting.
     */
    fun createTextToImage(params: AiPaintingParams): CutoutTask {
        // Text-to-image has only a logged-in path, so this method takes no login flag.
        val url = "/app/drararix/tasks/login/external/text-to-image"
        // Serialized once, outside the retry block, so every attempt sends the same JSON text.
        val content = gson.toJson(params)
        // 失败时按默认次数重试
        return tryExecute {
            // URL, body and headers are rebuilt inside the block. Each attempt therefore calls
            // getHostUrl, handleRequest and getHeader again instead of reusing values from a
            // failed try.
            val requestUrl = getHostUrl() + url
            val body = handleRequest(requestUrl, "POST", content)
            val request = HttpClient.content(url = requestUrl, headers = getHeader(), content = body)
            // The parsed CutoutTask is the block's last expression and so becomes the value the
            // block hands to tryExecute.
            BaseApi.parseResponse(request.build().execute(), CutoutTask::class.java) { response, data ->
                handleResponse(response, data)
            }
        }
    }

    /**
     * 图片绘画查询进度
     * @param taskId The id of task.
     */
    fun getTextToImageTask(taskId: String): AiPaintingTaskResult {
        val url = "/app/drararix/tasks/login/external/text-to-image/$taskId"
        // Here combineParams runs before HttpClient.get rather than inline. The fields are product
        // id, channel and language, with the same zh/en rule.
        val params= combineParams(LinkedHashMap<String, Any>().apply {
            this["product_id"] = AppConfig.meta().proId
            this["channel"] = AppConfig.meta().buildInAppType
            this["language"] = if (LocalEnvUtil.getLanguage() == "zh") "zh" else "en"
        })
        val builder = HttpClient.get(url = getHostUrl() + url, headers = getHeader(), params = params)
        return BaseApi.parseResponse(builder.build().execute(), AiPaintingTaskResult::class.java) { response, data ->
            handleResponse(response, data)
        }
    }
    /**
     * getGemImageEditTask 查询任务进度
     */
    fun getGemImageEditTask(taskId: String): BrabeToResult {
        // Returns BrabeToResult instead of CutoutTaskResult, so callers read a different result
        // type for this task. The query fields are product id, language and channel.
        val url = "/app/drararix/tasks/app-login/external/gem-image-edit/$taskId"
        val params=LinkedHashMap<String, Any>().apply {
            this["product_id"] = AppConfig.meta().proId
            this["language"] = if (LocalEnvUtil.getLanguage() == "zh") "zh" else "en"
            this["channel"] = AppConfig.meta().buildInAppType
        }
        val builder = HttpClient.get(url = getHostUrl() + url, headers = getHeader(), params = combineParams(params))
        return BaseApi.parseResponse(builder.build().execute(), BrabeToResult::class.java) { response, data ->
            handleResponse(response, data)
        }
    }

    /**
     * image-messages-tasks 查询任务进度
     */
    fun getImageMessagesTask(taskId: String): BrabeToResult {
        // Same query fields and result class as getGemImageEditTask. Only the path differs: it has
        // no external segment.
        val url = "/app/drararix/tasks/app-login/image-messages-tasks/$taskId"
        val params=LinkedHashMap<String, Any>().apply {
            this["product_id"] = AppConfig.meta().proId
            this["language"] = if (LocalEnvUtil.getLanguage() == "zh") "zh" else "en"
            this["channel"] = AppConfig.meta().buildInAppType
        }
        val builder = HttpClient.get(url = getHostUrl() + url, headers = getHeader(), params = combineParams(params))
        return BaseApi.parseResponse(builder.build().execute(), BrabeToResult::class.java) { response, data ->
            handleResponse(response, data)
        }
    }
    /**
     * AI绘图 moderation-image接口
     * @param sourceResourceId The source resource id of image painting.
     */
    fun moderateImage(sourceResourceId: String): CutoutTask {
        // Moderation takes only a resource id from the caller. The rest of the body comes from
        // AppConfig and the device language.
        val url = "/app/drararix/tasks/app-login/moderation/image"
        // The LinkedHashMap keeps insertion order, so the JSON lists source_resource_id first,
        // then product_id, language and channel.
        val content= gson.toJson((
                LinkedHashMap<String, Any>().apply {
                    this["source_resource_id"] = sourceResourceId
                    this["product_id"] = AppConfig.meta().proId
                    this["language"] = if (LocalEnvUtil.getLanguage() == "zh") "zh" else "en"
                    this["channel"] = AppConfig.meta().buildInAppType
                }))
        val requestUrl = getHostUrl() + url
        val body = handleRequest(requestUrl, "POST", content)
        val request =
            HttpClient.content(url = requestUrl, headers = getHeader(), content = body)
        // The result is read as a CutoutTask, the same type the submit methods return.
        return BaseApi.parseResponse(request.build().execute(), CutoutTask::class.java) { response, data ->
            handleResponse(response, data)
        }
    }

    /**
     * 获取创作历史
     */
    fun getCreationHistory(page: Int, limit: Int, from: String?) : ImagePaintingHistory {
        // This url already contains the host, so it goes to HttpClient.get without another
        // getHostUrl call, unlike the other methods.
        val url = "${getHostUrl()}/app/drararix/creations/history"
        // The map allows null values so that a null from can be stored directly. What happens to
        // that entry is left to combineParams.
        val params: MutableMap<String, Any?> = mutableMapOf()
        with(params) {
            // page and limit go out as strings, so page 2 and limit 20 become "2" and "20".
            put("page", page.toString())
            put("limit", limit.toString())
            put("from", from)
            put("product_id", AppConfig.meta().proId)
            // This query sends app_version and no channel, unlike the task queries.
            put("app_version", AppConfig.version().versionName)
            put("language", if (LocalEnvUtil.getLanguage() == "zh") "zh" else "en")
        }
        val builder = HttpClient.get(url = url, headers = getHeader(), params = combineParams(params))
        return BaseApi.parseResponse(builder.build().execute(), ImagePaintingHistory::class.java) { response, data ->
            handleResponse(response, data)
        }
    }
    //endregion

    //region 图片变丽/图片高清 相关
    /**
     * 图片变丽查询接口
     * @param params The param of image scale.
     */
    fun queryScale(params: LinkedHashMap<String, Any>, loginMode: Boolean): CutoutTask {
        // Takes a LinkedHashMap, so the JSON keys follow the caller's insertion order. The
        // loginMode branch works as in querySegmentation.
        val url =
            if (loginMode) "/app/drararix/tasks/app-login/scale-query" else "/app/drararix/tasks/app-anonymity/scale-query"
        val content = gson.toJson(params)
        val requestUrl = getHostUrl() + url
        val body = handleRequest(requestUrl, "POST", content)
        val request =
            HttpClient.content(url = requestUrl, headers = getHeader(), content = body)
        return BaseApi.parseResponse(request.build().execute(), CutoutTask::class.java, { response, data -> handleResponse(response, data) })
    }
    /**
     * Polls through the login/external/scale path, which is separate from the scale-query path
     * that queryScale posts to. It takes no login flag.
     */
    fun getScaleTask(taskId: String): CutoutTaskResult {
        val url = "/app/drararix/tasks/login/external/scale/$taskId"
        val params=LinkedHashMap<String, Any>().apply {
            this["product_id"] = AppConfig.meta().proId
            this["language"] = if (LocalEnvUtil.getLanguage() == "zh") "zh" else "en"
            this["channel"] = AppConfig.meta().buildInAppType
        }
        val builder = HttpClient.get(url = getHostUrl() + url, headers = getHeader(), params = combineParams(params))
        return BaseApi.parseResponse(builder.build().execute(), CutoutTaskResult::class.java) { response, data ->
            handleResponse(response, data)
        }
    }

    //endregion

    //region 图片变丽自动指定Pro相关
    /**
     * 图片变丽pro查询任务
     * @param taskId The id of task.
     * @param loginMode 登录模式
     */
    fun queryScaleProTask(taskId: String, loginMode: Boolean): RetouchTaskResult {
        // Returns RetouchTaskResult rather than CutoutTaskResult. The only query fields are those
        // combineParams(null) adds.
        val url =
            if (loginMode) "/app/drararix/tasks/app-login/scale-pro/$taskId" else "/app/drararix/tasks/app-anonymity/scale-pro/$taskId"
        val builder =
            HttpClient.get(url = getHostUrl() + url, headers = getHeader(), params = combineParams(null))

        return BaseApi.parseResponse(builder.build().execute(), RetouchTaskResult::class.java, { response, data -> handleResponse(response, data) }
        )
    }

    /**
     * 图片变丽pro查询进度
     * @param taskId The id of task.
     * @param map 请求参数
     * @param loginMode 登录模式
     */
    fun getScaleQueryTask(
        taskId: String,
        map: Map<String, Any?>,
        loginMode: Boolean
    ): RetouchTaskResult {
        // The caller's map, whose values may be null, supplies the query fields along with
        // whatever combineParams adds. The path is the queryScale path plus /taskId.
        val url =
            if (loginMode) "/app/drararix/tasks/app-login/scale-query/$taskId" else "/app/drararix/tasks/app-anonymity/scale-query/$taskId"
        val builder =
            HttpClient.get(url = getHostUrl() + url, headers = getHeader(), params = combineParams(map))
        return BaseApi.parseResponse(builder.build().execute(), RetouchTaskResult::class.java) { response, data ->
            handleResponse(response, data)
        }
    }

    //endregion

    //region 图片变清晰相关
    /**
     * 图片变清晰提交任务
     * @param loginMode 登录模式
     */
    fun queryWatermarksImage(params: RetouchTaskParam, loginMode: Boolean): CutoutTask {
        // The body is a serialized RetouchTaskParam. Under Gson defaults, any null field in it is
        // left out of the JSON.
        val url =
            if (loginMode) "/app/drararix/tasks/app-login/watermarks-query/image" else "/app/drararix/tasks/app-anonymity/watermarks-query/image"
        val content = gson.toJson(params)
        val requestUrl = getHostUrl() + url
        val body = handleRequest(requestUrl, "POST", content)
        val request = HttpClient.content(url = requestUrl, headers = getHeader(), content = body)
        return BaseApi.parseResponse(request.build().execute(), CutoutTask::class.java) { response, data ->
            handleResponse(response, data)
        }
    }

    /**
     * 图片变清晰查询进度
     * @param taskId The id of task.
     */
    fun getWatermarksImageTask(taskId: String, loginMode: Boolean): RetouchTaskResult {
        // Same path as queryWatermarksImage plus /taskId, under the same login or anonymous
        // branch, so pass the loginMode used to submit.
        val url =
            if (loginMode) "/app/drararix/tasks/app-login/watermarks-query/image/$taskId" else "/app/drararix/tasks/app-anonymity/watermarks-query/image/$taskId"
        val builder =
            HttpClient.get(url = getHostUrl() + url, headers = getHeader(), params = combineParams(null))
        return BaseApi.parseResponse(builder.build().execute(), RetouchTaskResult::class.java) { response, data ->
            handleResponse(response, data)
        }
    }

    //endregion

    //region 图片裁切
    /**
     * flux-image-edit 提交任务
     */
    fun submitFluxImageEdit(map: HashMap<String, Any>): CutoutTask {
        // Always uses the logged-in external path. The caller's HashMap is serialized as it is, so
        // its JSON key order follows the hash map's iteration order, not insertion order.
        val url = "/app/drararix/tasks/app-login/external/flux-image-edit"
        val content = gson.toJson(map)//文本参数提交
        val requestUrl = getHostUrl() + url
        val body = handleRequest(requestUrl, "POST", content)
        val request =
            HttpClient.content(url = requestUrl, headers = getHeader(), content = body)
        return BaseApi.parseResponse(
            request.build().execute(), CutoutTask::class.java) { response, data -> handleResponse(response, data) }
    }

    fun getFluxImageEditTask(taskId: String): CutoutTaskResult {
        // The path matches submitFluxImageEdit with the task id appended. The query carries
        // product id, language and channel.
        val url = "/app/drararix/tasks/app-login/external/flux-image-edit/${taskId}"
        val params= LinkedHashMap<String, Any>().apply {
            this["product_id"] = AppConfig.meta().proId
            this["language"] = if (LocalEnvUtil.getLanguage() == "zh") "zh" else "en"
            this["channel"] = AppConfig.meta().buildInAppType
        }
        val builder = HttpClient.get(url = getHostUrl() + url, headers = getHeader(), params = combineParams(params))
        return BaseApi.parseResponse(builder.build().execute(), CutoutTaskResult::class.java) { response, data ->
            handleResponse(response, data)
        }
    }

    //endregion

    //region 皮肤修饰相关
    fun getRetouchingSkinTask(taskId: String): CutoutTaskResult {
        // Uses the login path without the app- prefix, as text-to-image does. Otherwise it builds
        // the query exactly as the other logged-in task queries do.
        val url = "/app/drararix/tasks/login/retouching-skin/$taskId"
        val params= LinkedHashMap<String, Any>().apply {
            this["product_id"] = AppConfig.meta().proId
            this["language"] = if (LocalEnvUtil.getLanguage() == "zh") "zh" else "en"
            this["channel"] = AppConfig.meta().buildInAppType
        }
        val builder = HttpClient.get(url = getHostUrl() + url, headers = getHeader(), params = combineParams(params))
        return BaseApi.parseResponse(builder.build().execute(), CutoutTaskResult::class.java) { response, data ->
            handleResponse(response, data)
        }
    }


    //endregion

    //region 图片上色相关
    /**
     * 图片上色查询进度
     * @param taskId The id of task.
     * @param loginMode 登录模式
     */
    fun getColorizationTask(taskId: String, loginMode: Boolean): CutoutTaskResult {
        // Colorization polling follows the loginMode branch. It sends no extra fields beyond
        // combineParams(null).
        val url =
            if (loginMode) "/app/drararix/tasks/app-login/colorization/$taskId" else "/app/drararix/tasks/app-anonymity/colorization/$taskId"
        val builder =
            HttpClient.get(url = getHostUrl() + url, headers = getHeader(), params = combineParams(null))
        return BaseApi.parseResponse(builder.build().execute(), CutoutTaskResult::class.java) { response, data ->
            handleResponse(response, data)
        }
    }

    //endregion

    //region 图片换脸相关
    /**
     * 创建图片换脸/人像卡通化任务
     * @param type 0 为换脸，其他为人像卡通化
     * @param resourceId The uploaded face picture.
     */
    fun submitFaceSwapOrPortrait(type: Int, resourceId: String, templateUrl: String?, templateId: String?): CutoutTask {
        // type picks the endpoint: 0 goes to face-swap-query, and any other value, such as 1 or
        // -1, goes to ai-portrait-query.
        val url = "/app/drararix/tasks/app-login/${if (type == 0) "face-swap-query" else "ai-portrait-query"}"
        val content = gson.toJson(LinkedHashMap<String, Any>().apply {
            this["source_resource_id"] = resourceId
            // The map cannot hold nulls, so a missing template URL or id is sent as an empty
            // string rather than left out.
            this["template_url"] = templateUrl ?: ""
            this["template_id"] = templateId ?: ""
            this["product_id"] = AppConfig.meta().proId
            this["language"] = if (LocalEnvUtil.getLanguage() == "zh") "zh" else "en"
            this["channel"] = AppConfig.meta().buildInAppType
        })
        val requestUrl = getHostUrl() + url
        val body = handleRequest(requestUrl, "POST", content)
        val request = HttpClient.content(url = requestUrl, headers = getHeader(), content = body)
        return BaseApi.parseResponse(request.build().execute(), CutoutTask::class.java) { response, data ->
            handleResponse(response, data)
        }
    }

    /**
     * 获取图片换脸/人像卡通化进度
     * @param type 0 为换脸，其他为人像卡通化
     * @param taskId The id of task.
     */
    fun getFaceSwapOrPortraitTask(type: Int, taskId: String): CutoutTaskResult {
        // Should get the same type used in submitFaceSwapOrPortrait, because type alone decides
        // which of the two paths the taskId is appended to.
        val url =
            "/app/drararix/tasks/app-login/${if (type == 0) "face-swap-query" else "ai-portrait-query"}/$taskId"
        val params= LinkedHashMap<String, Any>().apply {
            this["product_id"] = AppConfig.meta().proId
            this["language"] = if (LocalEnvUtil.getLanguage() == "zh") "zh" else "en"
            this["channel"] = AppConfig.meta().buildInAppType
        }
        val builder = HttpClient.get(url = getHostUrl() + url, headers = getHeader(), params = combineParams(params))
        return BaseApi.parseResponse(builder.build().execute(), CutoutTaskResult::class.java) { response, data ->
            handleResponse(response, data)
        }
    }

    //endregion

    //region 图片扩图

    fun getImageExpandTask(taskId: String): CutoutTaskResult {
        // Polls an image-expand task on the logged-in path, with product id, language and channel.
        val url = "/app/drararix/tasks/app-login/image-expand/$taskId"
        val params= LinkedHashMap<String, Any>().apply {
            this["product_id"] = AppConfig.meta().proId
            this["language"] = if (LocalEnvUtil.getLanguage() == "zh") "zh" else "en"
            this["channel"] = AppConfig.meta().buildInAppType
        }
        val builder = HttpClient.get(url = getHostUrl() + url, headers = getHeader(), params = combineParams(params))
        return BaseApi.parseResponse(builder.build().execute(), CutoutTaskResult::class.java) { response, data ->
            handleResponse(response, data)
        }
    }

    //endregion

    //region 背景生成相关
    /**
     * 背景生成查询进度
     */
    fun getBackgroundQueryTask(taskId: String): CutoutTaskResult {
        // Polls a background-generation task on the logged-in path, with the same three query
        // fields as the other logged-in queries.
        val url = "/app/drararix/tasks/app-login/background-query/$taskId"
        val params= LinkedHashMap<String, Any>().apply {
            this["product_id"] = AppConfig.meta().proId
            this["language"] = if (LocalEnvUtil.getLanguage() == "zh") "zh" else "en"
            this["channel"] = AppConfig.meta().buildInAppType
        }
        val builder = HttpClient.get(url = getHostUrl() + url, headers = getHeader(), params = combineParams(params))
        return BaseApi.parseResponse(builder.build().execute(), CutoutTaskResult::class.java) { response, data ->
            handleResponse(response, data)
        }
    }

    //endregion

    //region 证件照相关

    /**
     * 证件照
     * @param params The param of Id photo.
     */
    fun createIdPhoto(params: IDPhotoParams): CutoutTask {
        // The path has no login or anonymity segment. The body is the serialized IDPhotoParams,
        // built once outside the retry.
        val url = "/app/drararix/tasks/idPhoto"
        val content = gson.toJson(params)
        // 失败时按默认次数重试
        return tryExecute {
            // As in createTextToImage, URL, body and headers are rebuilt on each attempt while the
            // JSON stays fixed.
            val requestUrl = getHostUrl() + url
            val body = handleRequest(requestUrl, "POST", content)
            val request = HttpClient.content(url = requestUrl, headers = getHeader(), content = body)
            BaseApi.parseResponse(request.build().execute(), CutoutTask::class.java) { response, data ->
                handleResponse(response, data)
            }
        }
    }

    /**
     * 证件照
     * @param taskId The id of task.
     */
    fun getIdPhotoTask(taskId: String): CutoutTaskResult {
        // Sends only product id and language, with no channel entry, unlike the other task
        // queries.
        val url = "/app/drararix/tasks/idPhoto/$taskId"
        val params= LinkedHashMap<String, Any>().apply {
            this["product_id"] = AppConfig.meta().proId
            this["language"] = if (LocalEnvUtil.getLanguage() == "zh") "zh" else "en"
        }
        val builder = HttpClient.get(url = getHostUrl() + url, headers = getHeader(), params = combineParams(params))
        return BaseApi.parseResponse(builder.build().execute(), CutoutTaskResult::class.java) { response, data ->
            handleResponse(response, data)
        }
    }

    //endregion

    //region 自动加水印相关

    /**
     * 自动加水印
     * @param resourceId 图片resourceId
     */
    fun submitAutoWatermarkQuery(resourceId: String): CutoutTask {
        // Only the resource id comes from the caller. The LinkedHashMap puts it first in the JSON,
        // followed by product_id, language and channel.
        val url = "/app/drararix/tasks/app-login/auto-watermark-image-query"
        val content= gson.toJson((
                LinkedHashMap<String, Any>().apply {
                    this["source_resource_id"] = resourceId
                    this["product_id"] = AppConfig.meta().proId
                    this["language"] = if (LocalEnvUtil.getLanguage() == "zh") "zh" else "en"
                    this["channel"] = AppConfig.meta().buildInAppType
                }))
        val requestUrl = getHostUrl() + url
        val body = handleRequest(requestUrl, "POST", content)
        val request =
            HttpClient.content(url = requestUrl, headers = getHeader(), content = body)
        return BaseApi.parseResponse(request.build().execute(), CutoutTask::class.java) { response, data ->
            handleResponse(response, data)
        }
    }

    /**
     * 自动加水印
     * @param taskId The id of task.
     */
    fun getAutoWatermarkTask(taskId: String): CutoutTaskResult {
        // Its path is the submitAutoWatermarkQuery path with /taskId appended, and the fields are
        // product id, language and channel.
        val url = "/app/drararix/tasks/app-login/auto-watermark-image-query/$taskId"
        val params= LinkedHashMap<String, Any>().apply {
            this["product_id"] = AppConfig.meta().proId
            this["language"] = if (LocalEnvUtil.getLanguage() == "zh") "zh" else "en"
            this["channel"] = AppConfig.meta().buildInAppType
        }
        val builder = HttpClient.get(url = getHostUrl() + url, headers = getHeader(), params = combineParams(params))
        return BaseApi.parseResponse(builder.build().execute(), CutoutTaskResult::class.java) { response, data ->
            handleResponse(response, data)
        }
    }
    //endregion
}
