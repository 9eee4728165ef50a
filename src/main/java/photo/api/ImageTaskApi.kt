/*
 * Wraps the photo app's task endpoints as blocking calls. Each method builds a URL for a fixed
 * path, attaches getHeader(), runs the built request and hands the response to ApiResult.parse
 * with a target type and a handler. Submit methods turn a request object or map into JSON with the
 * shared lazy Gson, pass it through handleRequest with the URL and "POST", and send the result via
 * RequestBuilder2 as a JSON body. Query methods send their map through combineParams on a
 * RequestBuilder1, mostly with a task id appended to the path. Only createIdPhoto and
 * createTextToImage retry; every other method makes one attempt and lets exceptions reach the
 * caller.
 */
package photo.api

import app.batch.CreateTaskResponse
import app.batch.CreationHistoryResponse
import app.batch.IdPhotoRequest
import app.batch.TaskQueryResponse
import app.batch.TaskResultResponse
import app.batch.TemplateItem
import app.batch.TextToImageQueryResponse
import app.batch.TextToImageRequest
import app.batch.WatermarksRequest
import app.network.ApiResult
import app.network.BaseApi
import app.network.PaymentApiException
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import com.google.gson.Gson
import cutout.NetworkUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import request.RequestBuilder1
import request.RequestBuilder2
import util.RetryCounter

/**
 * Extends BaseApi, which supplies getHeader, handleRequest, combineParams, handleResponse and the
 * retry defaults used here. Methods keep no per-call state beyond the lazily built Gson, so one
 * instance can serve many requests.
 */
class ImageTaskApi : BaseApi() {
    /**
     * Submits an ID photo task and returns the parsed creation response. This is one of the two
     * methods here that retries on failure.
     */
    fun createIdPhoto(param: IdPhotoRequest): CreateTaskResponse {
        // Serialized once before the loop, so every attempt sends the same JSON even if param is
        // changed while retries are running.
        val requestBody = getGson().toJson(param)
        // Both retry settings are read once per call, so later changes to the defaults do not
        // affect a loop that is already running.
        val maxTime = getDefaultMaxTryTime()
        val waittingTime = getDefaultRetryWaitingTime()
        // Holds the most recent failure so that, once the attempts run out, the caller sees the
        // real error and not a generic one.
        var lastException: Exception? = null
        // Retries the request until it succeeds or the attempts are used up
        var i = 0
        // The bound is inclusive. For example, with maxTime 2 and a counter that rises by one per
        // failure, attempts run at i = 0, 1 and 2, three in all. The loop stops only through a
        // return or through RetryCounter.next pushing i past maxTime.
        while (i <= maxTime) {
            try {
                // The host is read again on each attempt, so a host change between attempts is
                // picked up by the next try.
                val url = getHostUrl() + "/app/photoapp/tasks/idPhoto"
                // handleRequest receives the URL, method and raw JSON, and its result, not the raw
                // JSON, becomes the request body.
                val body = handleRequest(url, "POST", requestBody)
                val builder = RequestBuilder2()
                builder.url = url
                builder.header = getHeader()
                builder.body = body
                // The literal is a valid media type, so toMediaTypeOrNull returns a non-null value
                // here.
                builder.mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
                val response = builder.build().execute()
                // A successful parse returns from inside the loop. An exception thrown while
                // building, executing or parsing falls into the catch and counts as a failed
                // attempt.
                return ApiResult.parse(response, CreateTaskResponse::class.java, this::handleResponse)
            } catch (e: Exception) {
                lastException = e
                // The loop counter changes only through this return value; if it never grows, the
                // loop never ends.
                i = RetryCounter.next(i, "retry currentTime:", "test", i, 1)
                // The thread also sleeps after the final failed attempt, before the exception is
                // thrown, so a call that fails every time blocks for the full number of attempts
                // times the wait.
                Thread.sleep(waittingTime)
            }
        }
        // The fallback is reached only when no attempt ran, that is when maxTime is below zero.
        // Once any attempt fails, lastException is set.
        throw lastException ?: PaymentApiException(
            65399,
            404,
            "BaseTryApi lastException is null,oh my god!so crazy!",
            null
        )
    }

    /**
     * Fetches an ID photo task's result by id in a single attempt.
     */
    fun queryIdPhotoTask(taskId: String): TaskResultResponse {
        // linkedMapOf keeps insertion order, so combineParams sees the keys in the order written.
        // Any language other than "zh", for example "fr", is sent as "en".
        val params = linkedMapOf(
            "product_id" to AppConfig.meta().proId,
            "language" to if(LocalEnvUtil.getLanguage() != "zh") "en" else "zh"
        )
        // buildUrl is given this instance and the path with the task id appended.
        val url = NetworkUtils.buildUrl(this, StringBuilder(), "/app/photoapp/tasks/idPhoto/" + taskId)
        val builder = RequestBuilder1()
        builder.url = url
        builder.header = getHeader()
        // Only product_id and language are sent; unlike most of the later queries, channel is not.
        builder.params = combineParams(params)
        val req = builder.build().execute()
        return ApiResult.parse(req, TaskResultResponse::class.java, this::handleResponse)
    }

    /**
     * Same retry loop as createIdPhoto, including the inclusive bound, the sleep after every
     * failure and the fallback exception; only the path and request type differ.
     */
    fun createTextToImage(param: TextToImageRequest): CreateTaskResponse {
        val requestBody = getGson().toJson(param)
        val maxTime = getDefaultMaxTryTime()
        val waittingTime = getDefaultRetryWaitingTime()
        var lastException: Exception? = null
        // Retries the request until it succeeds or the attempts are used up
        var i = 0
        while (i <= maxTime) {
            try {
                // Uses the login/external path, without the app- prefix used elsewhere.
                val url = getHostUrl() + "/app/photoapp/tasks/login/external/text-to-image"
                val body = handleRequest(url, "POST", requestBody)
                val builder = RequestBuilder2()
                builder.url = url
                builder.header = getHeader()
                builder.body = body
                builder.mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
                val response = builder.build().execute()
                return ApiResult.parse(response, CreateTaskResponse::class.java, this::handleResponse)
            } catch (e: Exception) {
                lastException = e
                i = RetryCounter.next(i, "retry currentTime:", "test", i, 1)
                Thread.sleep(waittingTime)
            }
        }
        // As in createIdPhoto, this is thrown only if maxTime made the loop body never run.
        throw lastException ?: PaymentApiException(
            65399,
            404,
            "BaseTryApi lastException is null,oh my god!so crazy!",
            null
        )
    }

    /**
     * Fetches a text-to-image task by id and parses it into its own query response type, not
     * TaskResultResponse.
     */
    fun queryTextToImage(taskId: String): TextToImageQueryResponse {
        // Adds channel, which queryIdPhotoTask leaves out.
        val params = linkedMapOf(
            "product_id" to AppConfig.meta().proId,
            "channel" to AppConfig.meta().buildInAppType,
            "language" to if(LocalEnvUtil.getLanguage() != "zh") "en" else "zh"
        )
        val url = NetworkUtils.buildUrl(this, StringBuilder(), "/app/photoapp/tasks/login/external/text-to-image/" + taskId)
        val builder = RequestBuilder1()
        builder.url = url
        builder.header = getHeader()
        builder.params = combineParams(params)
        val req = builder.build().execute()
        return ApiResult.parse(req, TextToImageQueryResponse::class.java, this::handleResponse)
    }

    /**
     * Overload that takes a task id; the other overload takes a parameter map and submits by POST.
     * Kotlin picks between them by the type of the first argument.
     */
    fun querySegmentationTask(taskId: String, isLogin: Boolean): TaskResultResponse {
        // isLogin only changes the path segment, app-login or app-anonymity. The trailing slash
        // lets the task id be appended directly.
        val prefix = if (isLogin) {
            "/app/photoapp/tasks/app-login/segmentation-query/"
        } else {
            "/app/photoapp/tasks/app-anonymity/segmentation-query/"
        }
        val url = NetworkUtils.buildUrl(this, StringBuilder(), prefix + taskId)
        val builder = RequestBuilder1()
        builder.url = url
        builder.header = getHeader()
        // Passes null, so no feature-specific parameters are sent; what combineParams adds in that
        // case comes from BaseApi.
        builder.params = combineParams(null)
        val req = builder.build().execute()
        return ApiResult.parse(req, TaskResultResponse::class.java, this::handleResponse)
    }

    /**
     * Submits a segmentation request to the same path as the query overload, without the trailing
     * slash or an id.
     */
    fun querySegmentationTask(param: HashMap<String, Any>, isLogin: Boolean): CreateTaskResponse {
        val prefix = if (isLogin) {
            "/app/photoapp/tasks/app-login/segmentation-query"
        } else {
            "/app/photoapp/tasks/app-anonymity/segmentation-query"
        }
        // The map is serialized as given, so its keys and value types define the request fields.
        val requestBody = getGson().toJson(param)
        val url = getHostUrl() + prefix
        // Same handleRequest step as the retrying methods, but here it runs once and any exception
        // goes straight to the caller.
        val body = handleRequest(url, "POST", requestBody)
        val builder = RequestBuilder2()
        builder.url = url
        builder.header = getHeader()
        builder.body = body
        builder.mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val req = builder.build().execute()
        // Uses BindFragment(this) as the handler instead of handleResponse, so responses from this
        // endpoint are handled differently from most others in this class.
        return ApiResult.parse(req, CreateTaskResponse::class.java, BindFragment(this))
    }

    /**
     * Submits a scale request by POST; the caller's LinkedHashMap keeps its insertion order when
     * serialized.
     */
    fun queryScale(param: LinkedHashMap<String, Any>, isLogin: Boolean): CreateTaskResponse {
        val prefix = if (isLogin) {
            "/app/photoapp/tasks/app-login/scale-query"
        } else {
            "/app/photoapp/tasks/app-anonymity/scale-query"
        }
        val requestBody = getGson().toJson(param)
        val url = getHostUrl() + prefix
        val body = handleRequest(url, "POST", requestBody)
        val builder = RequestBuilder2()
        builder.url = url
        builder.header = getHeader()
        builder.body = body
        builder.mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val req = builder.build().execute()
        // Uses ScaleQueryListener(this) as its response handler instead of handleResponse.
        return ApiResult.parse(req, CreateTaskResponse::class.java, ScaleQueryListener(this))
    }

    /**
     * Unlike the other queries here, the query parameters come entirely from the caller and are
     * not filled in by this method.
     */
    fun queryScaleTaskWithParams(taskId: String, params: MutableMap<String, Any>, isLogin: Boolean): TaskQueryResponse {
        val prefix = if (isLogin) {
            "/app/photoapp/tasks/app-login/scale-query/"
        } else {
            "/app/photoapp/tasks/app-anonymity/scale-query/"
        }
        val url = NetworkUtils.buildUrl(this, StringBuilder(), prefix + taskId)
        val builder = RequestBuilder1()
        builder.url = url
        builder.header = getHeader()
        // The caller's map goes to combineParams as given; its entries determine what is sent.
        builder.params = combineParams(params)
        val req = builder.build().execute()
        return ApiResult.parse(req, TaskQueryResponse::class.java, this::handleResponse)
    }

    /**
     * Polls the scale-pro path by id; it has no matching submit method in this class.
     */
    fun queryScaleProTask(taskId: String, isLogin: Boolean): TaskQueryResponse {
        val prefix = if (isLogin) {
            "/app/photoapp/tasks/app-login/scale-pro/"
        } else {
            "/app/photoapp/tasks/app-anonymity/scale-pro/"
        }
        val url = NetworkUtils.buildUrl(this, StringBuilder(), prefix + taskId)
        val builder = RequestBuilder1()
        builder.url = url
        builder.header = getHeader()
        builder.params = combineParams(null)
        val req = builder.build().execute()
        // Uses ScaleProQueryListener(this) as its response handler instead of handleResponse.
        return ApiResult.parse(req, TaskQueryResponse::class.java, ScaleProQueryListener(this))
    }

    /**
     * Submits a face cutout request; queryFaceCutout polls its result by id on the same path.
     */
    fun cutoutFace(param: HashMap<String, Any>, isLogin: Boolean): CreateTaskResponse {
        val prefix = if (isLogin) {
            "/app/photoapp/tasks/app-login/face-cutout"
        } else {
            "/app/photoapp/tasks/app-anonymity/face-cutout"
        }
        val requestBody = getGson().toJson(param)
        val url = getHostUrl() + prefix
        val body = handleRequest(url, "POST", requestBody)
        val builder = RequestBuilder2()
        builder.url = url
        builder.header = getHeader()
        builder.body = body
        builder.mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val req = builder.build().execute()
        // Uses FaceCutoutListener(this) as its response handler instead of handleResponse.
        return ApiResult.parse(req, CreateTaskResponse::class.java, FaceCutoutListener(this))
    }

    /**
     * The prefix must match the one used by cutoutFace; otherwise the id is looked up under the
     * other path.
     */
    fun queryFaceCutout(taskId: String, isLogin: Boolean): TaskResultResponse {
        val prefix = if (isLogin) {
            "/app/photoapp/tasks/app-login/face-cutout/"
        } else {
            "/app/photoapp/tasks/app-anonymity/face-cutout/"
        }
        val url = NetworkUtils.buildUrl(this, StringBuilder(), prefix + taskId)
        val builder = RequestBuilder1()
        builder.url = url
        builder.header = getHeader()
        builder.params = combineParams(null)
        val req = builder.build().execute()
        return ApiResult.parse(req, TaskResultResponse::class.java, this::handleResponse)
    }

    /**
     * Polls a hair generator task. It always uses the app-login external path, with no anonymous
     * variant.
     */
    fun queryHairGenerator(taskType: Int, taskId: String): TaskResultResponse {
        // taskType is sent as text. For example, 3 becomes "3" in the query parameters.
        val params = linkedMapOf(
            "product_id" to AppConfig.meta().proId,
            "language" to if(LocalEnvUtil.getLanguage() != "zh") "en" else "zh",
            "channel" to AppConfig.meta().buildInAppType,
            "task_type" to taskType.toString()
        )
        val url = NetworkUtils.buildUrl(this, StringBuilder(), "/app/photoapp/tasks/app-login/external/hair-generator/" + taskId)
        val builder = RequestBuilder1()
        builder.url = url
        builder.header = getHeader()
        builder.params = combineParams(params)
        val req = builder.build().execute()
        return ApiResult.parse(req, TaskResultResponse::class.java, this::handleResponse)
    }

    /**
     * taskType picks the endpoint: 0 selects face-swap-query, and any other value, such as 1 or
     * -1, selects ai-portrait-query.
     */
    fun queryFaceSwapOrPortrait(taskType: Int, taskId: String): TaskResultResponse {
        val query = if (taskType == 0) "face-swap-query" else "ai-portrait-query"
        val params = linkedMapOf(
            "product_id" to AppConfig.meta().proId,
            "language" to if(LocalEnvUtil.getLanguage() != "zh") "en" else "zh",
            "channel" to AppConfig.meta().buildInAppType
        )
        // Both choices live under app-login, and the task id is the last path segment.
        val url = NetworkUtils.buildUrl(this, StringBuilder(), "/app/photoapp/tasks/app-login/$query/$taskId")
        val builder = RequestBuilder1()
        builder.url = url
        builder.header = getHeader()
        builder.params = combineParams(params)
        val req = builder.build().execute()
        return ApiResult.parse(req, TaskResultResponse::class.java, this::handleResponse)
    }

    /**
     * Colorization poll by id. As with the other isLogin queries, no extra parameters are passed.
     */
    fun queryColorization(taskId: String, isLogin: Boolean): TaskResultResponse {
        val prefix = if (isLogin) {
            "/app/photoapp/tasks/app-login/colorization/"
        } else {
            "/app/photoapp/tasks/app-anonymity/colorization/"
        }
        val url = NetworkUtils.buildUrl(this, StringBuilder(), prefix + taskId)
        val builder = RequestBuilder1()
        builder.url = url
        builder.header = getHeader()
        builder.params = combineParams(null)
        val req = builder.build().execute()
        return ApiResult.parse(req, TaskResultResponse::class.java, this::handleResponse)
    }

    /**
     * Retouching-skin poll; it always sends product_id, language and channel.
     */
    fun queryRetouchingSkin(taskId: String): TaskResultResponse {
        val params = linkedMapOf(
            "product_id" to AppConfig.meta().proId,
            "language" to if(LocalEnvUtil.getLanguage() != "zh") "en" else "zh",
            "channel" to AppConfig.meta().buildInAppType
        )
        // Uses login/ rather than app-login/, so the path prefix cannot be shared with the
        // app-login endpoints.
        val url = NetworkUtils.buildUrl(this, StringBuilder(), "/app/photoapp/tasks/login/retouching-skin/" + taskId)
        val builder = RequestBuilder1()
        builder.url = url
        builder.header = getHeader()
        builder.params = combineParams(params)
        val req = builder.build().execute()
        return ApiResult.parse(req, TaskResultResponse::class.java, this::handleResponse)
    }

    /**
     * Image-expand poll under app-login, using the same three-parameter set as the other
     * login-only polls.
     */
    fun queryImageExpand(taskId: String): TaskResultResponse {
        val params = linkedMapOf(
            "product_id" to AppConfig.meta().proId,
            "language" to if(LocalEnvUtil.getLanguage() != "zh") "en" else "zh",
            "channel" to AppConfig.meta().buildInAppType
        )
        val url = NetworkUtils.buildUrl(this, StringBuilder(), "/app/photoapp/tasks/app-login/image-expand/" + taskId)
        val builder = RequestBuilder1()
        builder.url = url
        builder.header = getHeader()
        builder.params = combineParams(params)
        val req = builder.build().execute()
        return ApiResult.parse(req, TaskResultResponse::class.java, this::handleResponse)
    }

    /**
     * Polls the external scale task; unlike queryScaleTaskWithParams, it builds its own parameters
     * and has no anonymous path.
     */
    fun queryScaleExternal(taskId: String): TaskResultResponse {
        val params = linkedMapOf(
            "product_id" to AppConfig.meta().proId,
            "language" to if(LocalEnvUtil.getLanguage() != "zh") "en" else "zh",
            "channel" to AppConfig.meta().buildInAppType
        )
        // Shares the login/external prefix with createTextToImage.
        val url = NetworkUtils.buildUrl(this, StringBuilder(), "/app/photoapp/tasks/login/external/scale/" + taskId)
        val builder = RequestBuilder1()
        builder.url = url
        builder.header = getHeader()
        builder.params = combineParams(params)
        val req = builder.build().execute()
        return ApiResult.parse(req, TaskResultResponse::class.java, this::handleResponse)
    }

    /**
     * Polls a watermark-removal image task by id and parses it into TaskQueryResponse.
     */
    fun queryWatermarksImage(taskId: String, isLogin: Boolean): TaskQueryResponse {
        // The path with the trailing slash pairs with queryWatermarks, which posts to the same
        // path without the slash.
        val prefix = if (isLogin) "/app/photoapp/tasks/app-login/watermarks-query/image/" else "/app/photoapp/tasks/app-anonymity/watermarks-query/image/"
        val url = NetworkUtils.buildUrl(this, StringBuilder(), prefix + taskId)
        val builder = RequestBuilder1()
        builder.url = url
        builder.header = getHeader()
        builder.params = combineParams(null)
        val req = builder.build().execute()
        return ApiResult.parse(req, TaskQueryResponse::class.java, this::handleResponse)
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls create only one Gson per
     * instance.
     */
    private val gson = lazy {
        Gson()
    }

    /**
     * Every JSON body in this class is serialized through this one instance.
     */
    fun getGson() = gson.value
    
    /**
     * All direct URL building here, for POST bodies and the creation history query, starts from
     * this host.
     */
    override fun getHostUrl(): String {
        return AppConfig.getCommonHost()
    }

    /**
     * Submits a watermark request object as JSON; the result is polled with queryWatermarksImage.
     */
    fun queryWatermarks(param: WatermarksRequest, isLogin: Boolean): CreateTaskResponse {
        val prefix = if (isLogin) {
            "/app/photoapp/tasks/app-login/watermarks-query/image"
        } else {
            "/app/photoapp/tasks/app-anonymity/watermarks-query/image"
        }
        val requestBody = getGson().toJson(param)
        // Concatenated without a separator, so the prefix must keep its leading slash.
        val url = getHostUrl() + prefix
        val body = handleRequest(url, "POST", requestBody)
        val builder = RequestBuilder2()
        builder.url = url
        builder.header = getHeader()
        builder.body = body
        builder.mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val req = builder.build().execute()
        return ApiResult.parse(req, CreateTaskResponse::class.java, this::handleResponse)
    }

    /**
     * Pages through the user's creation history. page and limit are sent as given, with no range
     * check here.
     */
    fun queryCreationHistory(page: Int, limit: Int, from: String): CreationHistoryResponse {
        // Numbers are turned into strings, so page 2 with limit 20 sends "2" and "20". The app
        // version is included only in this query.
        val params = linkedMapOf(
            "page" to page.toString(),
            "limit" to limit.toString(),
            "from" to from,
            "product_id" to AppConfig.meta().proId,
            "app_version" to AppConfig.version().versionName,
            "language" to if(LocalEnvUtil.getLanguage() != "zh") "en" else "zh"
        )
        // Built by concatenating with getHostUrl rather than through NetworkUtils.buildUrl.
        val url = getHostUrl() + "/app/photoapp/creations/history"
        val builder = RequestBuilder1()
        builder.url = url
        builder.header = getHeader()
        builder.params = combineParams(params)
        val req = builder.build().execute()
        return ApiResult.parse(req, CreationHistoryResponse::class.java, this::handleResponse)
    }

    /**
     * Submits an image moderation task for an already uploaded resource id.
     */
    fun moderateImage(resourceId: String): CreateTaskResponse {
        // mapOf with several pairs keeps insertion order, so Gson writes the fields in this order.
        val params = mapOf(
            "source_resource_id" to resourceId,
            "product_id" to AppConfig.meta().proId,
            "language" to if(LocalEnvUtil.getLanguage() != "zh") "en" else "zh",
            "channel" to AppConfig.meta().buildInAppType
        )
        // The body is built from a map rather than a request class, so the field names are fixed
        // by these keys.
        val body = getGson().toJson(params)
        val url = getHostUrl() + "/app/photoapp/tasks/app-login/moderation/image"
        // Note the swapped names: body holds the raw JSON here and requestBody holds
        // handleRequest's result.
        val requestBody = handleRequest(url, "POST", body)
        val builder = RequestBuilder2()
        builder.url = url
        builder.header = getHeader()
        builder.body = requestBody
        builder.mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val req = builder.build().execute()
        return ApiResult.parse(req, CreateTaskResponse::class.java, this::handleResponse)
    }

    /**
     * Parses the poll result straight into TemplateItem rather than a task response wrapper.
     */
    fun queryImageMessagesTask(taskId: String): TemplateItem {
        val params = linkedMapOf(
            "product_id" to AppConfig.meta().proId,
            "language" to if(LocalEnvUtil.getLanguage() != "zh") "en" else "zh",
            "channel" to AppConfig.meta().buildInAppType
        )
        val url = NetworkUtils.buildUrl(this, StringBuilder(), "/app/photoapp/tasks/app-login/image-messages-tasks/" + taskId)
        val builder = RequestBuilder1()
        builder.url = url
        builder.header = getHeader()
        builder.params = combineParams(params)
        val req = builder.build().execute()
        // Callers get a TemplateItem, so changing the response type here changes what they
        // receive.
        return ApiResult.parse(req, TemplateItem::class.java, this::handleResponse)
    }

    /**
     * Submits a flux image edit from a caller-built map; it always uses the app-login external
     * path.
     */
    fun editFluxImage(param: HashMap<String, Any>): CreateTaskResponse {
        val requestBody = getGson().toJson(param)
        val url = getHostUrl() + "/app/photoapp/tasks/app-login/external/flux-image-edit"
        val body = handleRequest(url, "POST", requestBody)
        val builder = RequestBuilder2()
        builder.url = url
        builder.header = getHeader()
        builder.body = body
        builder.mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val req = builder.build().execute()
        // Uses PairUtil(this) as its response handler instead of handleResponse.
        return ApiResult.parse(req, CreateTaskResponse::class.java, PairUtil(this))
    }

    /**
     * Polls a flux image edit task by id; the path must match the one editFluxImage posts to.
     */
    fun queryFluxImageEdit(taskId: String): TaskResultResponse {
        val params = linkedMapOf(
            "product_id" to AppConfig.meta().proId,
            "language" to if(LocalEnvUtil.getLanguage() != "zh") "en" else "zh",
            "channel" to AppConfig.meta().buildInAppType
        )
        val url = NetworkUtils.buildUrl(this, StringBuilder(), "/app/photoapp/tasks/app-login/external/flux-image-edit/" + taskId)
        val builder = RequestBuilder1()
        builder.url = url
        builder.header = getHeader()
        builder.params = combineParams(params)
        val req = builder.build().execute()
        return ApiResult.parse(req, TaskResultResponse::class.java, this::handleResponse)
    }

    /**
     * Polls a gem image edit by id and, like queryImageMessagesTask, parses the result into
     * TemplateItem.
     */
    fun queryGemImageEdit(taskId: String): TemplateItem {
        val params = linkedMapOf(
            "product_id" to AppConfig.meta().proId,
            "language" to if(LocalEnvUtil.getLanguage() != "zh") "en" else "zh",
            "channel" to AppConfig.meta().buildInAppType
        )
        val url = NetworkUtils.buildUrl(this, StringBuilder(), "/app/photoapp/tasks/app-login/external/gem-image-edit/" + taskId)
        val builder = RequestBuilder1()
        builder.url = url
        builder.header = getHeader()
        builder.params = combineParams(params)
        val req = builder.build().execute()
        // The TemplateItem type is what callers rely on here as well.
        return ApiResult.parse(req, TemplateItem::class.java, this::handleResponse)
    }

    /**
     * Submits an auto-watermark request by resource id; queryAutoWatermarkImageTask polls the same
     * path with the task id appended.
     */
    fun queryAutoWatermarkImage(resourceId: String): CreateTaskResponse {
        val params = mapOf(
            "source_resource_id" to resourceId,
            "product_id" to AppConfig.meta().proId,
            "language" to if(LocalEnvUtil.getLanguage() != "zh") "en" else "zh",
            "channel" to AppConfig.meta().buildInAppType
        )
        val body = getGson().toJson(params)
        // The path has no trailing slash, unlike the polling variant.
        val url = getHostUrl() + "/app/photoapp/tasks/app-login/auto-watermark-image-query"
        val requestBody = handleRequest(url, "POST", body)
        val builder = RequestBuilder2()
        builder.url = url
        builder.header = getHeader()
        builder.body = requestBody
        builder.mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val req = builder.build().execute()
        return ApiResult.parse(req, CreateTaskResponse::class.java, this::handleResponse)
    }

    /**
     * Poll for the task created by queryAutoWatermarkImage, using the shared three-parameter set.
     */
    fun queryAutoWatermarkImageTask(taskId: String): TaskResultResponse {
        val params = linkedMapOf(
            "product_id" to AppConfig.meta().proId,
            "language" to if(LocalEnvUtil.getLanguage() != "zh") "en" else "zh",
            "channel" to AppConfig.meta().buildInAppType
        )
        val url = NetworkUtils.buildUrl(this, StringBuilder(), "/app/photoapp/tasks/app-login/auto-watermark-image-query/" + taskId)
        val builder = RequestBuilder1()
        builder.url = url
        builder.header = getHeader()
        builder.params = combineParams(params)
        val req = builder.build().execute()
        return ApiResult.parse(req, TaskResultResponse::class.java, this::handleResponse)
    }

    /**
     * Polls a background task by id under app-login, with the same product_id, language and
     * channel set as the other login-only polls.
     */
    fun queryBackground(taskId: String): TaskResultResponse {
        val params = linkedMapOf(
            "product_id" to AppConfig.meta().proId,
            "language" to if(LocalEnvUtil.getLanguage() != "zh") "en" else "zh",
            "channel" to AppConfig.meta().buildInAppType
        )
        // Appending taskId directly relies on the trailing slash in this literal.
        val url = NetworkUtils.buildUrl(this, StringBuilder(), "/app/photoapp/tasks/app-login/background-query/" + taskId)
        val builder = RequestBuilder1()
        builder.url = url
        builder.header = getHeader()
        builder.params = combineParams(params)
        val req = builder.build().execute()
        return ApiResult.parse(req, TaskResultResponse::class.java, this::handleResponse)
    }
}
