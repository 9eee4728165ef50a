/*
 * Runs the client side of server-side image tasks: a picture is uploaded to object storage for a
 * resource id, a task is created with that id, and a poller queries the task once a second until
 * it reports state 1 (done), a negative state (failure), or runs out of retries. The flow builders
 * chain these steps, pinging the host first when one is given, and end with local work such as
 * applying the mask natively, building a shadow, or loading the original and result bitmaps;
 * several flows instead hand their collector to helper classes. Most failures become a
 * CutoutException carrying a numeric code for the stage that failed, while FileValidationException
 * and coroutine cancellation pass through unchanged, and so does PaymentApiException in some
 * pollers. Suspend pollers check for cancellation and wait with delay; the non-suspend ones block
 * their thread with Thread.sleep. One shared instance comes from getInstance, and ossUploader
 * keeps the last batch uploader started by uploadUris.
 */
package cutout

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.net.Uri
import android.util.Log
import android.util.Size
import androidx.annotation.IntRange
import drararix.api.DraraRixTaskApi
import bitmapcache.BitmapCache
import bitmapcache.BitmapDecoder
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.bitmap.BitmapUtil
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.logger.Logger
import com.pelnemex.common.network.NetWorkUtil
import com.pelnemex.common.oss.data.BatchResultData
import com.pelnemex.common.oss.data.FileData
import com.pelnemex.common.oss.upload.OssUploader
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.melvovan.common.cutout.data.AddImageData
import com.melvovan.common.cutout.data.ShadowParams
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.libnative.NativeLib
import app.cutout2.CutoutException
import app.cutout2.FileValidationException
import exception.TaskLimitException
import app.http.HttpClient
import app.cutout.CutoutSingleImageContinuation
import app.cutout.ImageColorizeCoroutine
import app.cutout.LorroVexCoroutine
import app.cutout.UriFileLoader
import app.ai.model.ImageInfo
import app.cutout.coroutine.CutoutTaskHandler
import app.cutout.state.LorroVexState
import app.state.UiState
import app.bitmap2.CacheInfo
import app.cutout.StartRetouchImageFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import app.cutout.generateImageBackgroundFlow
import model.AiPaintingResult
import app.batch.BatchPreviewItem
import app.batch.BitmapRequest
import model.CreateIdPhotoRequest
import model.CreateRetouchRequest
import model.ImageTaskResponse
import model.TaskUrlResponse
import app.batch.TempBatchData
import app.batch.TemplateItem
import network.ResponseParser
import network.PaymentApiException
import cutout2.CutoutResult
import app.util.ExceptionMapper
import util.MathUtils
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import java.nio.IntBuffer
import java.util.Random
import java.util.concurrent.CancellationException
import java.util.concurrent.LinkedBlockingQueue
import kotlin.coroutines.coroutineContext

/**
 * Apart from the lazily built task API, the random source for progress values and the last batch
 * uploader, the class holds no state between calls. Its methods do network I/O directly
 * (HttpURLConnection, task API calls, uploads), so they must not run on Android's main thread,
 * where such I/O throws NetworkOnMainThreadException.
 */
class CutoutSdk {

    /**
     * Built on first access and shared by every create and poll method. It is internal so that
     * helper classes in the same module use this same instance.
     */
    internal val taskApi: DraraRixTaskApi by lazy {
        DraraRixTaskApi()
    }

    /**
     * Used only by computeProgress, and only created the first time a progress value is needed.
     */
    private val random: Random by lazy {
        Random()
    }

    /**
     * In the code shown, only uploadUris writes this field, each time replacing the uploader it
     * held before.
     */
    var ossUploader: OssUploader? = null

    /**
     * Polls a cutout or face cutout task once a second. Starting from retryCount 1, it makes up to
     * 31 queries: the 31st query that still finds the task unfinished sees 31 > 30 and throws,
     * after 30 delays of one second each.
     */
    @Throws(CutoutException::class)
    internal suspend fun pollCutoutResult(
        taskId: String,
        retryCount: Int,
        useV2: Boolean,
        isFaceCutout: Boolean
    ): TaskUrlResponse {
        // Each retry is a recursive call, so cancellation is checked before every query and not
        // only before the first one.
        coroutineContext.ensureActive()
        try {
            val queryData: TaskUrlResponse? = if (isFaceCutout) {
                taskApi.queryFaceCutoutTask(taskId, useV2)
            } else {
                taskApi.queryCutoutTask(taskId, useV2)
            }
            // A null response or a missing state counts as 0, so it is treated as "still running"
            // and retried, not reported as a failure.
            val state = queryData?.state ?: 0
            when {
                state < 0 -> {
                    throw IllegalArgumentException("Server cutout error, status: ${queryData?.state}, taskId: $taskId, isFaceCutout: $isFaceCutout")
                }

                state == 1 -> {
                    return queryData
                        ?: throw IllegalArgumentException("Cutout result is null, taskId: $taskId, isFaceCutout: $isFaceCutout")
                }

                else -> {
                    // For example, a task that finishes on the 5th query returns after about 4
                    // seconds of delays. A task still pending at retryCount 31 ends in the
                    // IllegalArgumentException, which the catch below wraps with code -1003.
                    if (retryCount > 30) {
                        throw IllegalArgumentException("Cutout times more than 30, isFaceCutout: $isFaceCutout")
                    } else {
                        delay(1000)
                        return pollCutoutResult(taskId, retryCount + 1, useV2, isFaceCutout)
                    }
                }
            }
        } catch (e: Exception) {
            // On the JVM, kotlinx's CancellationException is an alias of
            // java.util.concurrent.CancellationException, so this check catches coroutine
            // cancellation. Rethrowing it unchanged lets the coroutine cancel normally instead of
            // failing with a CutoutException.
            if (e is CancellationException) {
                throw e
            }
            throw CutoutException(e, -1003)
        }
    }

    /**
     * Creates a server cutout task (the face variant when isFaceCutout is true) for an uploaded
     * resource id and returns the task id, which pollCutoutResult takes next.
     */
    internal fun createCutoutTask(
        resourceId: String?,
        useV2: Boolean,
        isFaceCutout: Boolean
    ): String {
        try {
            val params = HashMap<String, String>()
            // A null resource id is sent as an empty string, so the request still goes out and the
            // server's answer decides the outcome.
            params["source_resource_id"] = resourceId ?: ""
            params["product_id"] = AppConfig.meta().proId
            // Any locale language other than "zh" is sent as "en".
            params["language"] = if (LocalEnvUtil.getLanguage() != "zh") "en" else "zh"
            params["type"] = 0.toString()
            // Only the face cutout task gets the crop parameter, set to "0".
            if (isFaceCutout) {
                params["crop"] = "0"
            }
            var taskId: String? = null
            if (isFaceCutout) {
                taskId = taskApi.createFaceCutoutTask(params, useV2)?.taskId
            } else {
                taskId = taskApi.createCutoutTask(params, useV2)?.taskId
            }
            Logger.d(TAG, "Get cutout task id: $taskId, isFaceCutout: $isFaceCutout")
            if (taskId == null) {
                throw IllegalArgumentException("Get cutout task id is null, isFaceCutout: $isFaceCutout")
            }
            return taskId
        } catch (e: Exception) {
            // The mapper runs before any wrapping so that FileValidationException, which may come
            // from the server response, reaches the caller unwrapped.
            val exception = ExceptionMapper.toException(e)
            if (exception is FileValidationException) {
                throw exception
            }
            // A payment error is rebuilt with the same code, status and response, its message
            // extended with the resource id and face flag, and then wrapped with code -1002 like
            // the other failures.
            if (exception is PaymentApiException) {
                throw CutoutException(
                    PaymentApiException(
                        exception.code,
                        exception.status,
                        "${exception.errorMessage}, resourceId: $resourceId, isFaceCutout: $isFaceCutout",
                        exception.response
                    ),
                    -1002
                )
            }
            throw CutoutException(exception, -1002)
        }
    }

    /**
     * Downloads the server mask and applies it to the locally decoded original in native code.
     * Every failure leaves as a CutoutException, and mask download failures keep their own code
     * -1004.
     */
    @Throws(CutoutException::class)
    internal fun cutoutWithNative(originalUri: Uri, maskUrl: String?): CutoutResult {
        try {
            // The original is decoded again from its uri with 2048 as BitmapDecoder's size
            // argument. A null decode result becomes an exception that is wrapped with code -1005
            // below.
            val bitmap = BitmapDecoder.loadBitmap(originalUri, 2048)
                ?: throw Exception("Create origin bitmap error")
            val maskBitmap = downloadBitmap(maskUrl)
            // The native call receives a mutable ARGB_8888 copy. The decoded bitmap stays
            // untouched and is passed with the mask to toCutoutResult.
            val copyBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            val nativeResult = NativeLib.nativeCutout(copyBitmap, maskBitmap, true, false)
            val cutoutResult = nativeResult?.toCutoutResult(bitmap, maskBitmap)
            if (cutoutResult != null) {
                return cutoutResult
            }
            throw IllegalStateException("Native returned object is null.")
        } catch (e: OutOfMemoryError) {
            throw CutoutException(Exception(e.message), -1005)
        } catch (e: Exception) {
            // CutoutException from downloadBitmap passes through unchanged, so a mask download
            // failure reports -1004 instead of -1005.
            if (e is CutoutException) {
                throw e
            } else {
                throw CutoutException(e, -1005)
            }
        }
    }

    /**
     * Fetches a picture over HTTP and decodes it. Any failure, including a null url or an
     * undecodable body, surfaces as CutoutException with code -1004.
     */
    internal fun downloadBitmap(url: String?): Bitmap {
        var connection: HttpURLConnection? = null
        try {
            // A null url makes the URL constructor throw MalformedURLException, which the catch
            // below turns into code -1004.
            connection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
            // Connecting and each read are capped at 10 seconds, so a stalled server fails the
            // call instead of hanging it.
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            val contentLength = connection.contentLength
            connection.connect()
            val inputStream = connection.inputStream
            // The content length is -1 when the server does not report it.
            val stream = if (contentLength > 0) {
                // When the size is known, the buffer is made as large as the whole body.
                BufferedInputStream(inputStream, contentLength)
            } else {
                BufferedInputStream(inputStream)
            }
            // use closes the buffered stream after decoding. decodeStream returns null for data it
            // cannot decode, and the !! below then throws a NullPointerException that is wrapped
            // like any other failure.
            val bitmap = stream.use { BitmapFactory.decodeStream(it) }
            inputStream.close()
            return bitmap!!
        } catch (e: Exception) {
            throw CutoutException(e, -1004)
        } finally {
            // Runs on success and on failure alike, so the connection is released in both cases.
            connection?.disconnect()
        }
    }

    /**
     * Checks if the current network is available by pinging a specific host.
     *
     * This function attempts to resolve the IP address of the provided `pingHost`. If the IP address
     * cannot be resolved or is empty, a `CutoutException` is thrown indicating that the network
     * is unavailable. The time taken to perform this check is also measured and logged.
     *
     * @param context The Android context used to check for network connectivity.
     * @param pingHost The hostname to ping to determine network connectivity.
     * @throws CutoutException If the network is not connected or the host cannot be resolved.
     */
    internal fun pingHost(context: Context, pingHost: String) {
        // Checks device connectivity first, so a device with no network fails at once with -1008
        // and never attempts a lookup.
        val network = NetWorkUtil.isConnectNet(context)
        if (!network) {
            throw CutoutException(Exception("Network not connected."), -1008)
        }
        // Start time of the lookup; each message below reports the milliseconds elapsed since this
        // point.
        val testTime = System.currentTimeMillis()
        try {
            // This is a DNS lookup, not an ICMP ping. An unresolvable host throws
            // UnknownHostException, which the catch below turns into code -1008.
            val address = InetAddress.getByName(pingHost)
            val ipaddress = address.hostAddress // 获取了该域名对应的ip地址

            if (ipaddress.isNullOrEmpty()) {
                throw CutoutException(
                    Exception("Network not available, cost time: ${System.currentTimeMillis() - testTime}ms."),
                    -1008
                )
            } else {
                Log.d(
                    TAG,
                    "The pingHost $pingHost host address is: $ipaddress, cost time: ${System.currentTimeMillis() - testTime}ms."
                )
            }

        } catch (e: Exception) {
            // This catch also receives the CutoutException thrown above for an empty address, so
            // that case reaches the caller re-wrapped with a "Network error" message and the same
            // code -1008.
            e.printStackTrace()
            throw CutoutException(
                Exception("Network error: $e, cost time: ${System.currentTimeMillis() - testTime}ms."),
                -1008
            )
        }
    }

    /**
     * Polls a text moderation task once a second and returns true once it reports state 1.
     * Starting at 1, it makes up to 31 queries before throwing; no result other than true is ever
     * returned, so a rejection arrives as an exception.
     */
    internal suspend fun checkTextModeration(taskId: String, retryCount: Int): Boolean {
        coroutineContext.ensureActive()
        val api = taskApi
        val path = "/app/drararix/tasks/app-login/moderation/text/$taskId"
        val params = linkedMapOf(
            "product_id" to AppConfig.meta().proId,
            "language" to (if (LocalEnvUtil.getLanguage() != "zh") "en" else "zh"),
            "channel" to AppConfig.meta().buildInAppType
        )
        // Builds the GET request by hand: host plus path, the API's headers and its combined
        // parameters. execute blocks until the response arrives.
        val response = HttpClient.get(api.getHostUrl() + path, api.getHeader(), api.combineParams(params)).build().execute()
        // The parser receives the API's own response handler, so server-side errors are judged the
        // same way as in the other task calls.
        val queryData: TaskUrlResponse? =
            ResponseParser.parseResponse(response, TaskUrlResponse::class.java) { r, body -> api.handleResponse(r, body) }
        val state = queryData?.state ?: 0
        // There is no try/catch here, so parse, network and state failures reach the caller as raw
        // exceptions, not as CutoutException.
        when {
            state < 0 -> {
                throw IllegalArgumentException("Get verify text result error, status: ${queryData?.state}, taskId: $taskId")
            }

            state == 1 -> {
                return true
            }

            else -> {
                if (retryCount > 30) {
                    throw IllegalArgumentException("Text verify result times more than 30")
                } else {
                    delay(1000)
                    return checkTextModeration(taskId, retryCount + 1)
                }
            }
        }
    }

    /**
     * Polls a pollNorneRen task once a second and returns the result image url. Starting at 1, it
     * makes up to 121 queries, so it waits about two minutes.
     */
    internal suspend fun pollNorneRen(taskId: String, retryCount: Int): String {
        coroutineContext.ensureActive()
        try {
            val queryData: TaskUrlResponse? = taskApi.queryNorneRenTask(taskId)
            val state = queryData?.state ?: 0
            when {
                state < 0 -> {
                    throw IllegalArgumentException("Get photo repair result error, status: ${queryData?.state}, taskId: $taskId")
                }

                state == 1 -> {
                    // A finished task without an image url fails instead of returning null.
                    val urlData = queryData?.image
                    if (urlData == null) {
                        throw IllegalArgumentException("Photo repair image file url is: ${queryData?.image}, taskId: $taskId")
                    }
                    return urlData
                }

                else -> {
                    if (retryCount > 120) {
                        throw IllegalArgumentException("Get photo repair image times more than 30")
                    } else {
                        delay(1000)
                        return pollNorneRen(taskId, retryCount + 1)
                    }
                }
            }
        } catch (e: Exception) {
            if (e is CancellationException) {
                throw e
            } else {
                // Mapped like createPhotoEnhanceTask: FileValidationException leaves unwrapped,
                // and everything else is wrapped with code -1009.
                val exception = ExceptionMapper.toException(e)
                if (exception is FileValidationException) {
                    throw exception
                }
                throw CutoutException(exception, -1009)
            }
        }
    }

    /**
     * Creates an enhance task and returns its id. The task-limit and file-validation failures keep
     * their own types; everything else becomes CutoutException with code -1009.
     */
    internal fun createPhotoEnhanceTask(
        resourceId: String?,
        faceType: Int,
        type: Int,
        group: Int,
        language: String,
        useV2: Boolean,
        from: String?
    ): String {
        try {
            // linkedMapOf keeps the insertion order, so the parameters go out in the order listed.
            // A null resource id is sent as an empty string.
            val params = linkedMapOf(
                "source_resource_id" to (resourceId ?: ""),
                "product_id" to AppConfig.meta().proId,
                "face_type" to faceType.toString(),
                "type" to type.toString(),
                "group" to group.toString(),
                "language" to language
            )
            // from is sent only when it is non-empty; null and "" both leave it out.
            if (!from.isNullOrEmpty()) {
                params["from"] = from
            }
            val taskId = taskApi.createEnhanceTask(params, useV2)?.taskId
            if (taskId != null) {
                return taskId
            }
            throw IllegalArgumentException("Get photoEnhance task id is null")
        } catch (e: Exception) {
            // The raw exception is checked before mapping: a payment error with status -20 or 429
            // becomes TaskLimitException and skips the CutoutException wrapping entirely.
            if (e is PaymentApiException) {
                val status = e.status
                if (status == -20 || status == 429) {
                    throw TaskLimitException("Create enhance task error, status: $status, message: ${e.message}")
                }
            }
            val exception = ExceptionMapper.toException(e)
            if (exception is FileValidationException) {
                throw exception
            }
            throw CutoutException(exception, -1009)
        }
    }

    /**
     * Polls an image expand task once a second and returns the result url. It makes up to 121
     * queries, starting at 1.
     */
    internal suspend fun pollImageExpand(taskId: String, retryCount: Int): String {
        coroutineContext.ensureActive()
        try {
            val queryData: TaskUrlResponse? = taskApi.queryImageExpandTask(taskId)
            val state = queryData?.state ?: 0
            when {
                state < 0 -> {
                    throw IllegalArgumentException("Get image expand result error, status: ${queryData?.state}, taskId: $taskId")
                }

                state == 1 -> {
                    val url = queryData?.image1
                    // image1 is preferred; only when it is null or empty is image used. If both
                    // are empty, the task counts as failed.
                    val finalUrl = if (url.isNullOrEmpty()) queryData?.image else url
                    if (finalUrl.isNullOrEmpty()) {
                        throw IllegalArgumentException("Image expand file url is empty, taskId: $taskId")
                    }
                    return finalUrl
                }

                else -> {
                    if (retryCount > 120) {
                        throw IllegalArgumentException("Image expand times more than 120")
                    } else {
                        delay(1000)
                        return pollImageExpand(taskId, retryCount + 1)
                    }
                }
            }
        } catch (e: Exception) {
            if (e is CancellationException) {
                throw e
            }
            // Every non-cancellation failure, including the IllegalArgumentExceptions above, is
            // wrapped with code -1014.
            throw CutoutException(e, -1014)
        }
    }

    /**
     * Creates an ID photo task for an uploaded resource and a size string, and returns its task
     * id.
     */
    internal fun createIdPhotoTask(resourceId: String, size: String): String {
        try {
            val productId = AppConfig.meta().proId
            // Only "zh" gives region "zh"; every other language gives "en".
            val region = if (LocalEnvUtil.getLanguage() == "zh") "zh" else "en"
            val data = CreateIdPhotoRequest(resourceId, productId, region, size)

            val createData = taskApi.createIdPhotoTask(data)

            val taskId = createData?.taskId
            if (taskId != null) {
                return taskId
            } else {
                throw IllegalArgumentException("Create id photo task error: taskId is null.")
            }
        } catch (e: Exception) {
            val exception = ExceptionMapper.toException(e)
            if (exception is FileValidationException) {
                throw exception
            }
            // A payment error keeps its code, status and response, but its message is replaced by
            // one naming the resource id, and it is wrapped with code -1002.
            if (exception is PaymentApiException) {
                throw CutoutException(
                    PaymentApiException(
                        exception.code,
                        exception.status,
                        "Create IDPhoto task error: ${e.message}, resourceId: $resourceId",
                        exception.response
                    ),
                    -1002
                )
            }
            throw CutoutException(exception, -1002)
        }
    }

    /**
     * Blocking poller: it is not a suspend function, Thread.sleep holds the calling thread for
     * each one-second wait, and nothing checks for cancellation. Starting at 1, it makes up to 31
     * queries; every failure, including the timeout, is wrapped with code -1003.
     */
    fun pollIdPhoto(retryCount: Int, taskId: String): String {
        try {
            val queryData: TaskUrlResponse? = taskApi.queryIdPhotoTask(taskId)
            val state = queryData?.state ?: 0
            when {
                state < 0 -> {
                    throw IllegalArgumentException("Get IDPhoto result error, status: ${queryData?.state}, taskId: $taskId")
                }

                state == 1 -> {
                    return queryData?.image
                        ?: throw IllegalArgumentException("IDPhoto image url is null, taskId: $taskId")
                }

                else -> {
                    if (retryCount > 30) {
                        throw IllegalArgumentException("Query IDPhoto times more than 30")
                    } else {
                        Thread.sleep(1000)
                        return pollIdPhoto(retryCount + 1, taskId)
                    }
                }
            }
        } catch (e: Exception) {
            throw CutoutException(e, -1003)
        }
    }

    /**
     * Polls a scale pro task once a second, up to 61 queries when started at 1.
     */
    suspend fun pollScalePro(retryCount: Int, taskId: String, useV2: Boolean): String {
        coroutineContext.ensureActive()
        try {
            val queryData: ImageTaskResponse? = taskApi.queryScaleProTask(taskId, useV2)
            val state = queryData?.state ?: 0
            when {
                state < 0 -> {
                    throw IllegalArgumentException("Scale pro task error, state: ${queryData?.state}, taskId: $taskId")
                }

                state == 1 -> {
                    return queryData?.image
                        ?: throw IllegalArgumentException("Scale pro image url is null, taskId: $taskId")
                }

                else -> {
                    if (retryCount > 60) {
                        throw IllegalArgumentException("Get scale pro result timeout after $retryCount retries, taskId: $taskId")
                    } else {
                        delay(1000)
                        return pollScalePro(retryCount + 1, taskId, useV2)
                    }
                }
            }
        } catch (e: Exception) {
            if (e is CancellationException) {
                throw e
            }
            // Unlike most pollers, this one does not wrap failures in CutoutException; the mapped
            // exception is thrown directly.
            throw ExceptionMapper.toException(e)
        }
    }

    /**
     * Uploads the image, creates an enhance task, waits for its result and loads both bitmaps.
     */
    fun enhanceFlow(
        context: Context,
        imageUri: Uri?,
        bitmap: Bitmap?,
        language: String?,
        faceType: Int = 1,
        host: String?,
        from: String? = null
    ): Flow<BitmapRequest> {
        // The steps run in order inside the collector's coroutine, since there is no flowOn:
        // optional host check, upload, task creation, polling, then loading both bitmaps.
        return flow {
            if (!host.isNullOrEmpty()) {
                pingHost(context, host)
            }
            // The uri is required even when a bitmap is supplied, because processLosslessImage
            // reads the original from it. A null uri throws IllegalArgumentException, which is not
            // wrapped.
            val uri = requireNotNull(imageUri)
            // A supplied bitmap is uploaded as a JPEG; otherwise the file behind the uri is
            // uploaded.
            val resourceId = if (bitmap != null) {
                uploadBitmap(context, bitmap, true, false)
            } else {
                uploadImageResourceId(context, uri)
            }
            // Type and group are fixed at 0, useV2 is false, and a null language is sent as an
            // empty string.
            val taskId = createPhotoEnhanceTask(resourceId, faceType, 0, 0, language.orEmpty(), false, from)
            val url = pollEnhanceImage(taskId, useV2 = false)
            // The original is loaded with 4000 as its width argument and paired with the
            // downloaded enhance result.
            emit(processLosslessImage(context, uri, 4000, url))
        }
    }

    /**
     * Colorize: the picture (read from uri, else srcBitmap) is uploaded and coloured by the colorization task; emits the
     * progress of each step and then the coloured picture over its original.
     */
    fun colorizeImage(
        uri: Uri?,
        context: Context,
        srcBitmap: Bitmap?,
        useHighRes: Boolean,
        isLogin: Boolean
    ): Flow<result.CutoutResult<imageinfo.ImageInfo>> = flow {
        // The helper is invoked with this flow's collector, so whatever it emits reaches the
        // caller through this flow.
        ImageColorizeCoroutine(this@CutoutSdk, uri, context, srcBitmap, useHighRes, isLogin)(this)
    }

    /** Scale-pro: the picture is enlarged by the model scaleType; emits the progress and the picture with its result. */
    fun scaleProEnhance(
        context: Context,
        bitmap: Bitmap?,
        scaleType: Int,
        isLogin: Boolean
    ): Flow<result.CutoutResult<BitmapRequest>> = flow {
        // A null bitmap fails here with IllegalArgumentException before any work starts.
        startScaleProEnhance(this@CutoutSdk, context, requireNotNull(bitmap), scaleType, isLogin)
    }

    /**
     * AI expand: [image] (the picture on the larger canvas) and [mask] (white where the canvas is to be filled) are
     * uploaded, the image-expand task made and the result's url emitted once; [progress] hears each step's time.
     */
    fun imageExpand(
        context: Context,
        image: Bitmap,
        mask: Bitmap,
        ratio: String,
        progress: (Int, Long) -> Unit
    ): Flow<String> = flow {
        // Everything this flow emits comes from the helper, which receives the collector.
        ImageExpandContinuation(this@CutoutSdk, context, image, progress, mask, "", ratio)(this)
    }

    /**
     * Photo repair: [bitmap] (else the picture of [uri]) is uploaded, the photo repair task made with [mode] and
     * [from], and the result's url emitted once.
     */
    fun norneRen(
        context: Context,
        bitmap: Bitmap?,
        uri: Uri,
        mode: Int,
        from: String,
        aspectRatio: String?,
        templateType: String?
    ): Flow<String> = flow {
        // The helper receives the collector and emits into this flow.
        NorneRenFlow(this@CutoutSdk, bitmap, uri, context, mode, from, aspectRatio, templateType)(this)
    }

    /** Photo repair (the damage repair model) through PhotoEnhanceFlow. */
    fun repairPhoto(context: Context, bitmap: Bitmap?, mode: Int): Flow<result.CutoutResult<BitmapRequest>> = flow {
        // A null bitmap fails with IllegalArgumentException before the helper runs.
        PhotoEnhanceFlow(this@CutoutSdk, context, requireNotNull(bitmap), mode)(this)
    }

    /**
     * Beauty: the picture is uploaded and its skin retouched by the retouching-skin task with the given strengths;
     * emits the retouched picture with the path it is cached under.
     */
    fun beautifyImage(
        context: Context,
        bitmap: Bitmap,
        smoothness: Float,
        intensity: Float,
        removeBlemishes: Boolean
    ): Flow<BitmapCache.Entry> = flow {
        // The picture is uploaded as a JPEG.
        val resourceId = uploadBitmap(context, bitmap, true, false)
        // The two strengths are sent as given, and removeBlemishes is sent as 1 or 0.
        val params = linkedMapOf<String, Any?>(
            "source_resource_id" to resourceId,
            "product_id" to AppConfig.meta().proId,
            "smoothness" to smoothness,
            "intensity" to intensity,
            "remove_blemishes" to if (removeBlemishes) 1 else 0
        )
        // The task is created as a JSON request on the retouching-skin path, then polled by
        // pollBeauty starting at 1.
        val taskId = taskApi.createDefaultJsonTask("/app/drararix/tasks/login/retouching-skin", params).taskId
        val url = pollBeauty(taskId, 1)
        // The result is downloaded into the shared bitmap cache; a null download result fails with
        // code -1004.
        emit(BitmapCache.getInstance().download(context, url) ?: throw CutoutException(Exception("Download beauty result error"), -1004))
    }

    /**
     * Uploads the source and its mask, creates a retouch task and emits the result url.
     */
    fun retouchFlow(
        context: Context,
        sourceBitmap: Bitmap,
        maskBitmap: Bitmap,
        jpgSuffix: Boolean,
        isFaceRetouch: Boolean,
        useV2: Boolean,
    ): Flow<String> {
        return flow {
            // The pair is (source id, mask id), matching the order in which uploadRetouchSources
            // adds the two files.
            val resourceIds = uploadRetouchSources(context, sourceBitmap, maskBitmap, jpgSuffix)
            val taskId = createRetouchTask(resourceIds.first, resourceIds.second, useV2)
            // isFaceRetouch only chooses which query endpoint pollRetouchUrl uses; creation is the
            // same for both.
            emit(pollRetouchUrl(1, taskId, isFaceRetouch))
        }
    }

    /**
     * Uploads the picture and the painted mask, runs the retouch task and emits its picture as a Success
     * (downloaded into the bitmap cache with hasRemoteMask), or a Failure, then Empty.
     */
    fun buildRetouchFlow(
        context: Context,
        image: Bitmap,
        mask: Bitmap,
        enhance: Boolean,
        isPro: Boolean,
        hasRemoteMask: Boolean
    ): Flow<UiState<CacheInfo?>> = flow {
        // The helper receives the collector and emits the UI states into this flow.
        StartRetouchImageFlow(this@CutoutSdk, context, image, mask, enhance, isPro, hasRemoteMask)(this)
    }

    /**
     * Creates a retouch task from the uploaded source and mask ids and returns its task id.
     * Failures other than FileValidationException are wrapped with code -1006; a payment error's
     * message is replaced by one naming the resource id.
     */
    internal fun createRetouchTask(resourceId: String, maskResourceId: String, useV2: Boolean): String {
        try {
            val data = CreateRetouchRequest(resourceId, maskResourceId, AppConfig.meta().proId)
            val createData = taskApi.createRetouchTask(data, useV2)
            val taskId = createData?.taskId
            if (taskId == null) {
                throw IllegalArgumentException("Get retouch task id is null")
            } else {
                return taskId
            }
        } catch (e: Exception) {
            val exception = ExceptionMapper.toException(e)
            if (exception is FileValidationException) {
                throw exception
            }
            if (exception is PaymentApiException) {
                throw CutoutException(
                    PaymentApiException(
                        exception.code,
                        exception.status,
                        "Create retouch task error: ${e.message}, resourceId: $resourceId",
                        exception.response
                    ),
                    -1006
                )
            }
            throw CutoutException(exception, -1006)
        }
    }

    /**
     * Polls a retouch task (face or general, per isFaceRetouch) once a second, up to 31 queries
     * from 1. There is no ensureActive call here, but delay still throws on cancellation, and that
     * exception is rethrown unchanged.
     */
    internal suspend fun pollRetouchUrl(retryCount: Int, taskId: String, isFaceRetouch: Boolean): String {
        try {
            val queryData: ImageTaskResponse? = taskApi.queryRetouchTask(taskId, isFaceRetouch)
            val state = queryData?.state ?: 0
            when {
                state < 0 -> {
                    throw IllegalArgumentException("Server retouch error, status: ${queryData?.state}, taskId: $taskId")
                }

                state == 1 -> {
                    val fileUrl = queryData?.image
                    if (fileUrl == null) {
                        throw IllegalArgumentException("Retouch image file url is: $fileUrl, taskId: $taskId")
                    }
                    return fileUrl
                }

                else -> {
                    if (retryCount > 30) {
                        throw IllegalArgumentException("Get retouch image times more than 30")
                    } else {
                        delay(1000)
                        return pollRetouchUrl(retryCount + 1, taskId, isFaceRetouch)
                    }
                }
            }
        } catch (e: Exception) {
            if (e is CancellationException) {
                throw e
            }
            // Every other failure, including the timeout and a null url, is wrapped with code
            // -1007.
            throw CutoutException(e, -1007)
        }
    }

    /**
     * Builds a blurred shadow image for a picture: the picture is shrunk to at most 400 pixels on
     * its longer side, its pixels go to native code together with a colour, and the native output
     * is returned as a new ARGB_8888 bitmap a border wider than the shrunk picture.
     */
    fun createShadowBitmap(sourceBitmap: Bitmap, shadow: ShadowParams?): Bitmap {
        // Black is used when there is no shadow setting, its colour is empty, or the colour fails
        // to parse.
        var shadowColor = Color.BLACK
        if (shadow != null && shadow.color.isNotEmpty()) {
            var hexColor = shadow.color
            // A colour written without "#" gets one, so "FF0000" becomes "#FF0000" before parsing.
            if (!hexColor.startsWith("#")) {
                hexColor = "#$hexColor"
            }
            if (hexColor.isNotEmpty()) {
                try {
                    // parseColor throws IllegalArgumentException on an unknown colour; the
                    // exception is only printed, and the colour stays black.
                    shadowColor = Color.parseColor(hexColor)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        var drawBitmap = sourceBitmap
        // Only pictures over 400 pixels on a side are scaled, evenly on both axes. For example,
        // 800x400 gets scale 400/800 = 0.5 and becomes 400x200, while 300x300 is used as it is.
        if (drawBitmap.width > SHADOW_MAX_LENGTH || drawBitmap.height > SHADOW_MAX_LENGTH) {
            val scale: Float =
                if (drawBitmap.width > drawBitmap.height) (SHADOW_MAX_LENGTH * 1.0f / drawBitmap.width) else SHADOW_MAX_LENGTH * 1.0f / drawBitmap.height
            val matrix = Matrix()
            matrix.postScale(scale, scale)
            drawBitmap = Bitmap.createBitmap(
                drawBitmap,
                0,
                0,
                drawBitmap.width,
                drawBitmap.height,
                matrix,
                true
            )
        }

        // Holds every ARGB pixel of the picture, row by row, with the row stride equal to the
        // width.
        val drawPixels = IntBuffer.allocate(drawBitmap.width * drawBitmap.height)
        drawBitmap.getPixels(
            drawPixels.array(),
            0,
            drawBitmap.width,
            0,
            0,
            drawBitmap.width,
            drawBitmap.height
        )
        // The shadow is the picture's width plus 25 pixels on each side, and its height keeps the
        // picture's aspect ratio. For 400x200: shadowW = 450, shadowH = 450*200/400 = 225, and
        // shadowOffset = 200*25*2/400 = 25, which reaches native code halved by integer division
        // as 12.
        val shadowW: Int = drawBitmap.width + SHADOW_BORDER * 2
        val shadowH: Int = shadowW * drawBitmap.height / drawBitmap.width
        val shadowOffset: Int = drawBitmap.height * SHADOW_BORDER * 2 / drawBitmap.width
        val shadowPixels =
            IntBuffer.allocate(shadowW * shadowH)
        // The channels are narrowed to signed bytes, so a value above 127 arrives negative; for
        // example, 255 becomes -1.
        val red = Color.red(shadowColor).toByte()
        val green = Color.green(shadowColor).toByte()
        val blue = Color.blue(shadowColor).toByte()
        // The native call fills shadowPixels (shadowW * shadowH ints) from the picture's pixels,
        // using blur radius 25, the halved offset and the colour.
        NativeLib.createShadow(
            shadowPixels.array(), shadowW, shadowH,
            SHADOW_BLUR_RADIO,
            shadowOffset / 2,
            drawPixels.array(),
            drawBitmap.width,
            drawBitmap.height,
            red,
            green,
            blue
        )

        val bitmapShadow =
            Bitmap.createBitmap(shadowW, shadowH, Bitmap.Config.ARGB_8888)
        bitmapShadow.setPixels(
            shadowPixels.array(),
            0,
            shadowW,
            0,
            0,
            shadowW,
            shadowH
        )
        // Only the scaled copy made above is recycled; the caller's bitmap is never recycled here
        // and stays usable.
        if (drawBitmap != sourceBitmap) {
            drawBitmap.recycle()
        }
        return bitmapShadow
    }

    /**
     * Cuts out the image on the server, applies the mask natively and reports progress.
     */
    fun shadowCutoutFlow(
        activity: BaseActivity<*>,
        host: String?,
        imageUri: Uri,
        useV2: Boolean,
        shadowParams: ShadowParams?,
        isFaceCutout: Boolean,
        onProgress: (suspend (Int) -> Unit)?
    ): Flow<CutoutResult> {
        // Progress goes out at four points: before upload, after upload, after the server task
        // finishes, and after the native cutout. The last value is always 100. No flowOn is
        // applied, so the work runs in the collector's context.
        return flow {
            val context: Context = activity
            if (!host.isNullOrEmpty()) {
                pingHost(context, host)
            }
            // With total 4, this gives a random value in 1..25, then 25..50 and 50..75, and
            // exactly 100 at step 4, as traced in computeProgress.
            onProgress?.invoke(computeProgress(1, 4))
            val resourceId = uploadImageResourceId(context, imageUri)
            onProgress?.invoke(computeProgress(2, 4))
            val taskId = createCutoutTask(resourceId, useV2, isFaceCutout)
            val taskResult = pollCutoutResult(taskId, 1, useV2, isFaceCutout)
            onProgress?.invoke(computeProgress(3, 4))
            val cutoutResult = cutoutWithNative(imageUri, taskResult.maskFileUrl)
            // The server's task info is carried onto the locally built result.
            cutoutResult.info = taskResult.info
            onProgress?.invoke(computeProgress(4, 4))
            emit(cutoutResult)
        }
    }

    /**
     * Cuts out the image on the server and applies the mask natively, on the IO dispatcher.
     */
    fun cutoutFlow(
        context: Context,
        imageUri: Uri,
        host: String?,
        from: String?,
        useV2: Boolean,
        isFaceCutout: Boolean
    ): Flow<CutoutResult> {
        // The same chain as shadowCutoutFlow without progress reporting. The flowOn below moves
        // all of it, including the ping and the native cutout, onto the IO dispatcher.
        val cutoutFlow = flow {
            if (!host.isNullOrEmpty()) {
                pingHost(context, host)
            }
            val resourceId = uploadImageResourceId(context, imageUri)
            val taskId = createCutoutTask(resourceId, useV2, isFaceCutout)
            val taskResult = pollCutoutResult(taskId, 1, useV2, isFaceCutout)
            val cutoutResult = cutoutWithNative(imageUri, taskResult.maskFileUrl)
            cutoutResult.info = taskResult.info
            emit(cutoutResult)
        }
        return cutoutFlow.flowOn(Dispatchers.IO)
    }

    /**
     * Cuts out one image (the face cutout task when isFaceCutout) and emits its states: Progress
     * steps, Loading with the image size, Success with a ShadowCutoutResult, or Failure.
     * onStepTime gets each step's number and its time in milliseconds.
     */
    fun buildCutoutFlow(
        activity: BaseActivity<*>,
        host: String,
        imageUri: Uri,
        useV2: Boolean,
        shadowParams: ShadowParams?,
        isFaceCutout: Boolean,
        onStepTime: (Int, Long) -> Unit
    ): Flow<UiState<Any?>> = flow {
        // The helper receives the collector and emits the UI states into this flow.
        CutoutSingleImageContinuation(
            this@CutoutSdk, activity, host, imageUri, onStepTime, useV2, isFaceCutout, shadowParams
        )(this)
    }

    /**
     * Cuts out a batch of images: they are uploaded in pages of ten, each page's queue goes through
     * [processCutoutQueue], and every image's layer (made by [callback]) or failure is emitted, then
     * the end of the batch.
     */
    fun lorroVex(
        activity: BaseActivity<*>,
        images: ArrayList<ImageInfo>,
        useV2: Boolean,
        isFaceCutout: Boolean,
        callback: CutoutTaskHandler
    ): Flow<LorroVexState<Any>> = channelFlow {
        // channelFlow lets the helper send from several coroutines at once; flowOn runs that work
        // on the IO dispatcher while the caller collects in its own context.
        LorroVexCoroutine(images, this@CutoutSdk, activity, useV2, isFaceCutout, callback).lorroVex(this)
    }.flowOn(Dispatchers.IO)

    /**
     * Loads the original from its uri and the enhance result from a url, and returns them as
     * (original, result) with equal dimensions. Every failure becomes CutoutException with code
     * -1004.
     */
    private fun loadLosslessBitmaps(
        context: Context,
        originalUri: Uri,
        targetUrl: String,
        width: Int
    ): Pair<Bitmap, Bitmap> {
        try {
            val bitmapWrapper = BitmapDecoder.decodeBitmap(context, originalUri, width)
                ?: throw Exception("Create origin bitmap error")

            // The download is tried twice; only a second null fails the call.
            var resultBitmap = BitmapUtil.getBitmap(targetUrl)
            if (resultBitmap == null) {
                resultBitmap = BitmapUtil.getBitmap(targetUrl)
                if (resultBitmap == null) {
                    throw CutoutException(
                        Exception(
                            "Download lossless image error, " +
                                    "imageUri-> ${originalUri.path}, fileUrl-> $targetUrl"
                        ), -1004
                    )
                }
            }

            // The original is scaled to the result's size when they differ. For example, an
            // original decoded at 1000x750 against a 2000x1500 result is scaled to 2000x1500, so
            // both bitmaps line up pixel for pixel.
            val origin: Bitmap = if (bitmapWrapper.width != resultBitmap.width
                || bitmapWrapper.height != resultBitmap.height
            ) {
                Bitmap.createScaledBitmap(
                    bitmapWrapper,
                    resultBitmap.width,
                    resultBitmap.height,
                    true
                )
            } else {
                bitmapWrapper
            }

            return Pair(origin, resultBitmap)

        } catch (e: OutOfMemoryError) {
            throw CutoutException(
                Exception("Download lossless image OutOfMemoryError: ${e.message}"),
                -1004
            )

        } catch (e: Exception) {
            if (e is CutoutException) {
                throw e

            } else {
                throw CutoutException(
                    Exception("Process Lossless image error, imageUri-> ${originalUri.path},errorMsg:${e.message}"),
                    -1004
                )
            }
        }
    }

    /**
     * Loads the original from its uri and downloads the enhance result through the bitmap cache,
     * returning both bitmaps with their paths. Any failure, including OutOfMemoryError, becomes
     * CutoutException with code -1004.
     */
    private suspend fun processLosslessImage(
        context: Context,
        originalUri: Uri,
        width: Int,
        targetUrl: String
    ): BitmapRequest {
        try {
            val startTime = System.currentTimeMillis()
            val originalRe = BitmapDecoder.loadImageInfo(
                context, originalUri, width
            ) ?: throw Exception("getEnhanceImageInfo load original bitmap error.")

            // Uri.encode leaves the listed characters as they are, so the url's separators and any
            // existing %-escapes survive, while other characters such as spaces are
            // percent-encoded (a space becomes %20).
            val resultRe = BitmapCache.getInstance().download(context, Uri.encode(targetUrl, "@#&=*+-_.,:!?()/~'%"))
                ?: throw Exception("getEnhanceImageInfo load enhance bitmap error.")

            // resultType is set to 1 for every result built here.
            return BitmapRequest(
                originalRe.bitmap,
                originalRe.path,
                resultRe.bitmap,
                resultRe.path,
                resultType = 1,
            )

        } catch (e: OutOfMemoryError) {
            throw CutoutException(
                Exception("Download lossless image OutOfMemoryError: ${e.message}"),
                -1004
            )

        } catch (e: Exception) {
            if (e is CutoutException) {
                throw e

            } else {
                throw CutoutException(
                    Exception("Process Lossless image error, imageUri-> ${originalUri.path},errorMsg:${e.message}"),
                    -1004
                )
            }
        }
    }

    /**
     * Uploads several uris in one batch, each file loaded with maxSize, and returns the uploader's
     * raw result list. There is no try/catch, so upload exceptions reach the caller as they are.
     */
    internal fun uploadUris(
        context: Context,
        uriList: ArrayList<Uri>,
        maxSize: Int
    ): List<BatchResultData>? {
        val uploader = OssUploader.getUriBuilder(uriList)
            .setGatewayServicePath("/app/drararix")
            .enableMultipartUpload(false)
            .setCustomFileLoader(UriFileLoader(maxSize))
            .build()
        // The uploader is stored before it starts, so while start runs, the field already points
        // at this batch's uploader.
        ossUploader = uploader
        return uploader.start(context)
    }

    /**
     * Uploads one uri and returns its resource id. Batch-level errors give code -1000; file-level
     * errors and a missing id give -1001.
     */
    internal fun uploadImageResourceId(
        context: Context,
        uri: Uri
    ): String {
        try {
            val resultList = OssUploader.getUriBuilder(uri)
                .setGatewayServicePath("/app/drararix")
                .enableMultipartUpload(false)
                .setCustomFileLoader(UriFileLoader())
                .build().start(context)

            // Only the first batch and its first file are read below; an empty or null list fails
            // first.
            if (resultList.isNullOrEmpty()) {
                throw IllegalStateException("Image list is null or empty: ${resultList?.size}")
            }
            // A batch-level error uses its own exception when it has one, otherwise a message
            // built from the error, with code -1000.
            if (resultList[0].error != null) {
                throw CutoutException(
                    resultList[0].error?.exception ?: Exception("OSS auth error: ${resultList[0].error}"),
                    -1000
                )
            }

            if (resultList[0].resultData[0].error != null) {
                throw CutoutException(
                    Exception("Upload image error: ${resultList[0].resultData[0].error}"),
                    -1001
                )
            }

            val resourceId = resultList[0].resultData[0].resourceId
            // An empty id is rejected along with a null one.
            if (resourceId.isNullOrEmpty()) {
                throw CutoutException(
                    Exception("Resource id is null or empty: $resourceId"),
                    -1001
                )
            }
            return resourceId

        } catch (e: OutOfMemoryError) {
            throw CutoutException(
                Exception("Upload image OutOfMemoryError: ${e.message}"),
                -1001
            )
        } catch (e: Exception) {
            if (e is CutoutException) {
                throw e
            } else {
                throw CutoutException(e, -1000)
            }
        }
    }

    /**
     * Compresses a bitmap at quality 100 and uploads it as one file, returning its resource id.
     * Upload-level errors with code 161 map to -1000, any other upload-level error to -1001, and
     * other unexpected exceptions to -1000.
     */
    internal fun uploadBitmap(
        context: Context,
        bitmap: Bitmap,
        jpgSuffix: Boolean,
        chatUrl: Boolean
    ): String {
        try {
            val fileDataList = ArrayList<FileData>()
            // The key is "image_" plus the current milliseconds plus the suffix, for example
            // image_<millis>.jpg.
            val str = System.currentTimeMillis().toString()
            val suffix = if (jpgSuffix) ".jpg" else ".png"
            val keys = "image_$str$suffix"
            val format = if (jpgSuffix) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG
            val byteArrayOutputStream = ByteArrayOutputStream()
            // PNG is lossless and ignores the quality argument; for JPEG, 100 is the highest
            // quality.
            bitmap.compress(format, 100, byteArrayOutputStream)
            val bytes = byteArrayOutputStream.toByteArray()
            byteArrayOutputStream.close()
            fileDataList.add(FileData(keys, suffix, bytes))

            val builder = OssUploader.getDataBuilder(fileDataList)
                .setGatewayServicePath("/app/drararix")
            // chatUrl adds an object prefix to the upload's auth request, which changes where the
            // file is stored.
            if (chatUrl) {
                builder.addAuthBodyParam("object_prefix", "pub/tasks/input/llm_mobile_chats")
            }
            val resultList = builder.build().start(context)

            if (resultList.isNullOrEmpty()) {
                throw IllegalStateException("Upload image error: ${resultList?.size}")
            }

            val error = resultList[0].error
            if (error != null) {
                throw CutoutException(
                    Exception(error.cause),
                    if (error.code == 161) {
                        -1000
                    } else {
                        -1001
                    }
                )
            }
            // Only a null id is rejected here; an empty string is returned as it is.
            val resData = resultList[0].resultData[0].resourceId
                ?: throw CutoutException(
                    Exception("Upload image resource id is null."),
                    -1001
                )
            return resData
        } catch (e: Exception) {
            if (e is CutoutException) {
                throw e
            } else {
                throw CutoutException(e, -1000)
            }
        }
    }

    /**
     * Uploads a source picture and a black-and-white mask made from a painted mask in one batch,
     * and returns (source id, mask id). Error codes follow uploadBitmap.
     */
    internal fun uploadRetouchSources(
        context: Context,
        originBitmap: Bitmap,
        maskBitmap: Bitmap,
        jpgSuffix: Boolean
    ): Pair<String, String> {
        try {
            val fileDataList = ArrayList<FileData>()
            val str = System.currentTimeMillis().toString()
            // The source keeps the requested format; the mask below is always JPEG.
            var suffix = if (jpgSuffix) ".jpg" else ".png"
            var keys = "source_$str$suffix"
            var format = if (jpgSuffix) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG
            val byteArrayOutputStream = ByteArrayOutputStream()
            originBitmap.compress(format, 100, byteArrayOutputStream)
            val bytesS = byteArrayOutputStream.toByteArray()
            byteArrayOutputStream.close()
            fileDataList.add(FileData(keys, suffix, bytesS))

            suffix = ".jpg"
            // The escaped dollar puts a literal "$" in the key, so the mask's key is
            // source_<millis>$.jpg and never equals the source key, even when jpgSuffix is true.
            keys = "source_$str\$.jpg"
            format = Bitmap.CompressFormat.JPEG
            val width = maskBitmap.width
            val height = maskBitmap.height
            // The new bitmap is opaque black and white; the painted mask's colours are not kept.
            val bitmapM = Bitmap.createBitmap(
                width,
                height,
                Bitmap.Config.ARGB_8888
            )
            // Every pixel with any alpha becomes white, and only fully transparent pixels become
            // black. It reads and writes one pixel at a time, so the cost grows with width times
            // height.
            for (y in 0 until height) {
                for (x in 0 until width) {
                    if (Color.alpha(maskBitmap.getPixel(x, y)) != 0) {
                        bitmapM.setPixel(x, y, Color.WHITE)
                    } else {
                        bitmapM.setPixel(x, y, Color.BLACK)
                    }
                }
            }
            val maskOutputStream = ByteArrayOutputStream()
            bitmapM.compress(format, 100, maskOutputStream)
            val bytesM = maskOutputStream.toByteArray()
            maskOutputStream.close()
            fileDataList.add(FileData(keys, suffix, bytesM))

            val resultList = OssUploader.getDataBuilder(fileDataList)
                .setGatewayServicePath("/app/drararix")
                .build().start(context)

            if (resultList.isNullOrEmpty()) {
                throw IllegalStateException("Retouch image list error: ${resultList?.size}")
            }

            val error = resultList[0].error
            if (error != null) {
                throw CutoutException(
                    Exception(error.cause),
                    if (error.code == 161) {
                        -1000
                    } else {
                        -1001
                    }
                )
            }

            // Results are read by position, source at index 0 and mask at index 1, in the order
            // the files were added to fileDataList.
            val sourceId = resultList[0].resultData[0].resourceId ?: throw CutoutException(
                Exception("Retouch source resource id is null."),
                -1001
            )

            val maskId = resultList[0].resultData[1].resourceId ?: throw CutoutException(
                Exception("Retouch mask resource id is null."),
                -1001
            )

            return Pair(sourceId, maskId)

        } catch (e: Exception) {
            if (e is CutoutException) {
                throw e
            } else {
                throw CutoutException(e, -1000)
            }
        }
    }

    // Picks a random progress value between the previous and the current step.
    internal fun computeProgress(@IntRange(from = 0L) current: Int, total: Int): Int {
        if (current < 1) {
            return 0
        }
        if (current == total) {
            return PROGRESS_MAX_PROGRESS
        }

        // With current = 1 and total = 4: max = 25 and min = 0. The min == 0 branch then picks min
        // in 1..25, and the result falls in min..25. With current = 2: max = 50, min = 25, result
        // in 25..50. Step 3 gives 50..75.
        val max = MathUtils.round(current * 1.0f / total * PROGRESS_MAX_PROGRESS)
        var min = MathUtils.round((current - 1) * 1.0f / total * PROGRESS_MAX_PROGRESS)

        // On the first step, the lower bound is itself random, so the first value is not always
        // close to 1.
        if (min == 0) {
            min = random.nextInt(max) + 1
        }
        return random.nextInt(max - min + 1) + min
    }

    /**
     * Takes items off the queue until it is empty and, for each one, reports its size, runs the
     * server cutout, applies the mask natively, and reports the result or the error through the
     * callbacks, all in order on the calling coroutine.
     */
    suspend fun processCutoutQueue(
        context: Context,
        queue: LinkedBlockingQueue<TempBatchData>,
        useV2: Boolean,
        isFaceCutout: Boolean,
        onSizeReady: suspend (String, Size) -> Unit,
        onCutoutResult: suspend (String, CutoutResult, Size, Uri) -> Unit,
        onError: suspend (Int, Exception, String) -> Unit
    ) {
        var batchItem: TempBatchData
        while (!queue.isEmpty()) {
            batchItem = queue.take()
            Log.w(
                TAG,
                "processCutout thread:${Thread.currentThread().name},index:${batchItem.index},time:${System.currentTimeMillis()}"
            )
            // Only CutoutException and FileValidationException are reported per item through
            // onError. Any other exception leaves this method, ends the loop, and leaves the
            // remaining items in the queue.
            try {
                // The size is read with 4000 as its limit and reported before any server work
                // starts for the item.
                val size = BitmapDecoder.getImageSize(
                    context,
                    batchItem.uri,
                    4000
                )
                onSizeReady(batchItem.key, size)

                val taskId = createCutoutTask(batchItem.resourceId, useV2, isFaceCutout)
                val taskResult = pollCutoutResult(taskId, 1, useV2, isFaceCutout)
                val cutoutResult = cutoutWithNative(batchItem.uri, taskResult.maskFileUrl)
                // The server's task info is carried onto the result before the callback sees it.
                cutoutResult.info = taskResult.info
                onCutoutResult(batchItem.key, cutoutResult, size, batchItem.uri)

            } catch (e: CutoutException) {
                onError(batchItem.index, e, batchItem.key)
            } catch (e: FileValidationException) {
                onError(batchItem.index, e, batchItem.key)
            }
        }
    }

    /**
     * Takes items off the queue until it is empty and, for each one, creates and polls an enhance
     * task, loads the original and the result at targetWidth, and passes the pair to onSuccess;
     * targetHeight is not read.
     */
    suspend fun processEnhanceQueue(
        context: Context,
        targetWidth: Int,
        targetHeight: Int,
        faceType: Int,
        type: Int,
        group: Int,
        language: String,
        queue: LinkedBlockingQueue<TempBatchData>,
        useV2: Boolean,
        onSuccess: suspend (String, BatchPreviewItem) -> Unit,
        onError: suspend (Int, Exception) -> Unit
    ) {
        var batchItem: TempBatchData
        while (!queue.isEmpty()) {
            batchItem = queue.take()
            Log.w(
                TAG,
                "processCutout thread:${Thread.currentThread().name},index:${batchItem.index},time:${System.currentTimeMillis()}"
            )
            // As in processCutoutQueue, only CutoutException and FileValidationException go to
            // onError; any other exception stops the loop.
            try {
                val taskId = createPhotoEnhanceTask(batchItem.resourceId, faceType, type, group, language, useV2, null)
                val url = pollEnhanceImage(taskId, useV2 = useV2)

                val bitmapPair = loadLosslessBitmaps(context, batchItem.uri, url, targetWidth)
                val previewItem = BatchPreviewItem(batchItem.key, bitmapPair.first, bitmapPair.second)
                onSuccess(batchItem.key, previewItem)

            } catch (e: CutoutException) {
                onError(batchItem.index, e)
            } catch (e: FileValidationException) {
                onError(batchItem.index, e)
            }
        }
    }

    /**
     * Polls an enhance task once a second, up to 31 queries from the default count of 1. The
     * optional query parameters are passed along on every retry.
     */
    internal suspend fun pollEnhanceImage(
        taskId: String,
        retryCount: Int = 1,
        useV2: Boolean,
        params: Map<String, String>? = null
    ): String {
        coroutineContext.ensureActive()
        try {
            val queryData: ImageTaskResponse? = taskApi.queryEnhanceTask(taskId, params, useV2)
            val state = queryData?.state ?: 0
            when {
                state < 0 -> {
                    throw IllegalArgumentException("Server enhance error, status: ${queryData?.state}, taskId: $taskId")
                }

                state == 1 -> {
                    val fileUrl = queryData?.image
                    if (fileUrl == null) {
                        throw IllegalArgumentException("enhance image file url is: $fileUrl, taskId: $taskId")
                    }
                    return fileUrl
                }

                else -> {
                    if (retryCount > 30) {
                        throw IllegalArgumentException("Get enhance image times more than 30")
                    } else {
                        delay(1000)
                        return pollEnhanceImage(taskId, retryCount + 1, useV2, params)
                    }
                }
            }

        } catch (e: Exception) {
            if (e is CancellationException) {
                throw e
            } else {
                // FileValidationException leaves mapped and unwrapped; every other failure is
                // wrapped with code -1009.
                val exception = ExceptionMapper.toException(e)
                if (exception is FileValidationException) {
                    throw exception
                }
                throw CutoutException(exception, -1009)
            }
        }
    }

    /** AI designer: uploads the reference images, starts the task and emits its images when done. */
    fun generateImageFlow(images: List<AddImageData>, prompt: String, resolution: String, mode: Int, ratio: String, context: Context): Flow<result.CutoutResult<TemplateItem>> = flow {
        emit(result.CutoutResult.Progress(0))
        // An image that already has a resource id is not uploaded again; the rest are uploaded one
        // by one from their urls, and the ids keep the order of images.
        val ids = images.map { it.resourceId ?: uploadImageResourceId(context, Uri.parse(it.resourceUrl)) }
        val params = mapOf("prompt" to prompt, "resolution" to resolution, "model_type" to mode, "aspect_ratio" to ratio, "source_resource_ids" to ids)
        // The whole task result is emitted once pollBrabeTo sees state 1, after the single
        // Progress(0).
        emit(result.CutoutResult.Success(pollBrabeTo(taskApi.createBrabeToTask(params).taskId, 1)))
    }

    /**
     * AI designer edit: uploads the picture, starts the edit task of the model with the prompt, its type and source
     * and the ratio, and emits the url of the edited picture ([pollTorteTro]).
     */
    fun torteTroFlow(
        context: Context,
        uri: Uri,
        prompt: String,
        ratio: String,
        model: Int,
        promptType: Int,
        source: Int,
        quality: String = "high"
    ): Flow<result.CutoutResult<String>> = flow {
        emit(result.CutoutResult.Progress(0))
        // The prompt, quality, type, source, model and ratio are sent as given, with the single
        // uploaded id as the list of sources.
        val params = mapOf(
            "prompt" to prompt,
            "resolution" to quality,
            "prompt_type" to promptType,
            "source" to source,
            "model_type" to model,
            "aspect_ratio" to ratio,
            "source_resource_ids" to listOf(uploadImageResourceId(context, uri))
        )
        // The task is created with the same create call as generateImageFlow, but polled through
        // pollTorteTro, which returns only the first image's url.
        emit(result.CutoutResult.Success(pollTorteTro(taskApi.createBrabeToTask(params).taskId, 1)))
    }

    /**
     * An AI image edit of the given type ("ai-remove": what the prompt names is taken out of the picture): uploads
     * the picture (or the one at [uri]), starts the edit task with the model, the picture's size label and the prompt,
     * and emits the url of the edited picture, waiting at most [maxRetry] seconds for it.
     */
    fun buildUploadFlow(
        context: Context,
        uri: Uri?,
        bitmap: Bitmap?,
        type: String,
        modelType: Int = 0,
        imageSize: String? = null,
        prompt: String? = null,
        maxRetry: Int = 80
    ): Flow<String> = flow {
        val resourceId = if (bitmap != null) {
            // A bitmap without alpha is uploaded as JPEG, and one with alpha as PNG, so
            // transparency is kept.
            uploadBitmap(context, bitmap, !NativeLib.hasAlpha(bitmap), false)
        } else {
            uploadImageResourceId(context, uri ?: throw IllegalArgumentException("No picture to upload."))
        }
        // Checked after the upload and before the task is created, so a cancelled collector never
        // creates a task.
        coroutineContext.ensureActive()
        val params = hashMapOf<String, Any>(
            "source_resource_id" to resourceId,
            "type" to type,
            "model_type" to modelType
        )
        // The size and the prompt are sent only when non-null.
        imageSize?.let { params["image_size"] = it }
        prompt?.let { params["prompt"] = it }
        val taskId = taskApi.createImageEditTask(params).taskId
        // Starting at 1, pollAiRetouch throws once the count passes maxRetry, so with the default
        // of 80 there are up to 81 queries.
        emit(pollAiRetouch(taskId, 1, maxRetry, taskApi::queryImageEditTask))
    }

    /**
     * AI background: uploads the cut-out subject, starts the background task for the chosen style (or prompt) and
     * emits the pictures it made, between RetouchLoading and Idle.
     */
    fun generateImageBackground(
        context: Context,
        bitmap: Bitmap,
        sceneType: String,
        batchSize: Int,
        templateType: Int,
        prompt: String?,
        negativePrompt: String?
    ): Flow<result.CutoutResult<List<String>>> = flow {
        // flowOn moves only the upstream block onto the IO dispatcher. catch then handles its
        // errors, but not errors from the onStart and onCompletion that come after it, and those
        // two run in the collector's context, before and after the whole flow.
        generateImageBackgroundFlow(
            this@CutoutSdk, context, bitmap, sceneType, batchSize, templateType, prompt, negativePrompt
        )
    }
        .flowOn(Dispatchers.IO)
        .catch { generateImageBackgroundError(it) }
        .onStart { generateImageBackgroundStart() }
        .onCompletion { generateImageBackgroundComplete() }

    /**
     * Polls a pollBrabeTo task once a second, up to 121 queries from 1, and returns the whole task
     * result. Cancellation is only noticed during delay, which throws and is rethrown unchanged.
     */
    suspend fun pollBrabeTo(
        taskId: String,
        retryCount: Int
    ): TemplateItem {
        try {
            val queryData: TemplateItem? = taskApi.queryBrabeToTask(taskId)
            val state = queryData?.state ?: 0
            when {
                state < 0 -> {
                    throw IllegalArgumentException("Get AI designer image error, status: ${queryData?.state}, taskId: $taskId")
                }

                state == 1 -> {
                    return queryData
                        ?: throw IllegalArgumentException("AI designer image result is null, taskId: $taskId")
                }

                else -> {
                    if (retryCount > 120) {
                        throw IllegalArgumentException("Get AI designer image times more than 60")
                    } else {
                        delay(1000)
                        return pollBrabeTo(taskId, retryCount + 1)
                    }
                }
            }
        } catch (e: Exception) {
            if (e is CancellationException) {
                throw e
            }
            // The mapped exception is thrown only when it is a FileValidationException; every
            // other failure is wrapped as the raw exception with code -1003.
            val exception = ExceptionMapper.toException(e)
            if (exception is FileValidationException) {
                throw exception
            }
            throw CutoutException(e, -1003)
        }
    }

    /**
     * Polls a pollTorteTro task once a second, up to 121 queries from 1, and wraps every failure
     * except cancellation with code -1013.
     */
    suspend fun pollTorteTro(taskId: String, retryCount: Int): String {
        coroutineContext.ensureActive()
        try {
            val queryData: TemplateItem? = taskApi.queryTorteTroTask(taskId)
            val state = queryData?.state ?: 0
            when {
                state < 0 -> {
                    throw IllegalArgumentException("Get AI edit result error, status: ${queryData?.state}, taskId: $taskId")
                }

                state == 1 -> {
                    // Only the first image's url is returned; a finished task with no images
                    // counts as failed.
                    val fileUrl = queryData?.images?.firstOrNull()?.url
                    if (fileUrl == null) {
                        throw IllegalArgumentException("AI Edit file url is: $fileUrl, taskId: $taskId")
                    }
                    return fileUrl
                }

                else -> {
                    if (retryCount > 120) {
                        throw IllegalArgumentException("AI edit image times more than 30")
                    } else {
                        delay(1000)
                        return pollTorteTro(taskId, retryCount + 1)
                    }
                }
            }
        } catch (e: Exception) {
            if (e is CancellationException) {
                throw e
            } else {
                throw CutoutException(e, -1013)
            }
        }
    }

    /**
     * Waits for an AI retouch task's picture, one query a second: the full-picture task's by default, or the task
     * that [query] reads, for at most [maxRetry] queries.
     */
    suspend fun pollAiRetouch(
        taskId: String,
        retryCount: Int,
        maxRetry: Int = 30,
        query: (String) -> TaskUrlResponse? = taskApi::queryAiRetouchTask
    ): String {
        try {
            // With the default query, this reads an AI retouch task; buildUploadFlow passes the
            // image edit query instead, so the same loop serves both. The count runs from
            // retryCount up to maxRetry.
            val queryData: TaskUrlResponse? = query(taskId)
            val state = queryData?.state ?: 0
            when {
                state < 0 -> {
                    throw IllegalArgumentException("Get AI Retouch result error, status: ${queryData?.state}, taskId: $taskId")
                }

                state == 1 -> {
                    val fileUrl = queryData?.image
                    if (fileUrl == null) {
                        throw IllegalArgumentException("AI Retouch result file url is: $fileUrl, taskId: $taskId")
                    }
                    return fileUrl
                }

                else -> {
                    if (retryCount > maxRetry) {
                        throw IllegalArgumentException("Get AI Retouch result times more than $maxRetry")
                    } else {
                        delay(1000)
                        return pollAiRetouch(taskId, retryCount + 1, maxRetry, query)
                    }
                }
            }
        } catch (e: Exception) {
            // Payment errors pass through unwrapped alongside cancellation; every other failure is
            // wrapped with code -1010.
            when (e) {
                is CancellationException, is PaymentApiException -> {
                    throw e
                }

                else -> {
                    throw CutoutException(e, -1010)
                }
            }
        }
    }

    /**
     * Blocking poller: Thread.sleep holds the thread for each one-second wait, and there is no
     * cancellation check. It makes up to 61 queries from 1 and wraps every failure with code
     * -1003.
     */
    fun pollTaltaLix(
        retryCount: Int,
        taskId: String,
    ): List<String> {
        try {
            val queryData: TaskUrlResponse? = taskApi.queryTaltaLixTask(taskId)
            val state = queryData?.state ?: 0

            when {
                state < 0 -> {
                    throw IllegalArgumentException("Get AI background error, status: ${queryData?.state}, taskId: $taskId")
                }

                state == 1 -> {

                    val urlList: MutableList<String> = ArrayList()

                    // Up to four urls are collected in the order image1 to image4, skipping null
                    // or empty ones. For example, only image1 and image3 set gives a list of two.
                    val url01 = queryData?.image1
                    val url02 = queryData?.image2
                    val url03 = queryData?.image3
                    val url04 = queryData?.image4

                    if (!url01.isNullOrEmpty()) urlList.add(url01)
                    if (!url02.isNullOrEmpty()) urlList.add(url02)
                    if (!url03.isNullOrEmpty()) urlList.add(url03)
                    if (!url04.isNullOrEmpty()) urlList.add(url04)

                    if (urlList.isEmpty()) {
                        throw IllegalStateException("Ai background image list is empty, taskId: $taskId")
                    }
                    return urlList
                }

                else -> {
                    if (retryCount > 60) {
                        throw IllegalArgumentException("Get AI background times more than 60")
                    } else {
                        Thread.sleep(1000)
                        return pollTaltaLix(retryCount + 1, taskId)
                    }
                }
            }
        } catch (e: Exception) {
            throw CutoutException(e, -1003)
        }
    }

    /**
     * Blocking poller like pollTaltaLix: it sleeps the thread, makes up to 61 queries from 1, and
     * wraps every failure with code -1003.
     */
    @Throws(CutoutException::class)
    fun pollAiEnhance(retryCount: Int, taskId: String): String {
        try {
            val queryData: TaskUrlResponse? = taskApi.queryAiEnhanceTask(taskId)
            val state = queryData?.state ?: 0

            when {
                state < 0 -> {
                    throw IllegalArgumentException("Get AI enhance error, status: ${queryData?.state}, taskId: $taskId")
                }

                state == 1 -> {
                    val urlData = queryData?.image
                    if (urlData == null) {
                        throw IllegalStateException("Ai enhance image url is ${queryData?.image}, taskId: $taskId")
                    }
                    return urlData
                }

                else -> {
                    if (retryCount > 60) {
                        throw IllegalArgumentException("Get AI enhance times more than 30")
                    } else {
                        Thread.sleep(1000)
                        return pollAiEnhance(retryCount + 1, taskId)
                    }
                }
            }
        } catch (e: Exception) {
            throw CutoutException(e, -1003)
        }
    }

    /**
     * Polls the hair task of the given type once a second, up to 121 queries from 1. Failures
     * other than cancellation are wrapped with code -1003.
     */
    @Throws(CutoutException::class)
    suspend fun pollAiHari(taskId: String, retryCount: Int, type: Int): String {
        coroutineContext.ensureActive()
        try {
            val queryData: TaskUrlResponse? = taskApi.queryAiHairTask(type, taskId)
            val state = queryData?.state ?: 0

            when {
                state < 0 -> {
                    throw IllegalArgumentException("Get AI hari error, status: ${queryData?.state}, taskId: $taskId, type: $type")
                }

                state == 1 -> {
                    val urlData = queryData?.image
                    if (urlData == null) {
                        throw IllegalStateException("AI hari image url is empty, taskId: $taskId, type: $type")
                    }
                    return urlData
                }

                else -> {
                    if (retryCount > 120) {
                        throw IllegalArgumentException("Get AI hari times more than 120, type: $type")
                    } else {
                        delay(1000)
                        return pollAiHari(taskId, retryCount + 1, type)
                    }
                }
            }
        } catch (e: Exception) {
            if (e is CancellationException) {
                throw e
            }
            throw CutoutException(e, -1003)
        }
    }

    /**
     * Swaps the face of the picture at uri into the template (type 0) or makes an AI portrait of it
     * in the template's style (type 1): uploads the picture, creates the task and polls it until the
     * result's URL comes back.
     */
    suspend fun raldeRa(context: Context, uri: Uri?, type: Int, templateUrl: String?, templateId: String?): String {
        // A missing picture fails before any network call, with code -1001.
        if (uri == null) {
            throw CutoutException(IllegalArgumentException("No face picture chosen, type: $type"), -1001)
        }
        val resourceId = uploadImageResourceId(context, uri)
        // Checked after the upload, so a cancelled coroutine does not create a task.
        coroutineContext.ensureActive()
        // Only creation failures get code -1002; polling failures come from pollAiRaldeRa with
        // code -1003.
        val task = try {
            taskApi.createAiRaldeRaTask(type, resourceId, templateUrl, templateId)
        } catch (e: Exception) {
            throw CutoutException(e, -1002)
        }
        return pollAiRaldeRa(task.taskId, 1, type)
    }

    /**
     * Polls the task of the given type once a second, up to 31 queries from 1; the type picks the
     * query endpoint.
     */
    suspend fun pollAiRaldeRa(taskId: String, retryCount: Int, type: Int): String {
        coroutineContext.ensureActive()
        try {
            val queryData: TaskUrlResponse? = taskApi.queryAiRaldeRaTask(
                type,
                taskId
            )
            val state = queryData?.state ?: 0

            when {
                state < 0 -> {
                    throw IllegalArgumentException("Get AI swap face error, status: ${queryData?.state}, taskId: $taskId, type: $type")
                }

                state == 1 -> {
                    val urlData = queryData?.image
                    if (urlData == null) {
                        throw IllegalStateException("Ai swap face image url is empty, taskId: $taskId, type: $type")
                    }
                    return urlData
                }

                else -> {
                    if (retryCount > 30) {
                        throw IllegalArgumentException("Get AI swap face times more than 30, type: $type")
                    } else {
                        delay(1000)
                        return pollAiRaldeRa(taskId, retryCount + 1, type)
                    }
                }
            }
        } catch (e: Exception) {
            if (e is CancellationException) {
                throw e
            }
            throw CutoutException(e, -1003)
        }
    }

    /**
     * Polls a colorize task once a second, up to 31 queries from 1, and wraps every failure except
     * cancellation with code -1003.
     */
    @Throws(CutoutException::class)
    suspend fun pollColorize(retryCount: Int, taskId: String, useV2: Boolean): String {
        coroutineContext.ensureActive()
        try {
            val queryData: TaskUrlResponse? = taskApi.queryColorizeTask(taskId, useV2)
            val state = queryData?.state ?: 0

            when {
                state < 0 -> {
                    throw IllegalArgumentException("Get colorize result error, status: ${queryData?.state}, taskId: $taskId")
                }

                state == 1 -> {
                    val urlData = queryData?.image
                    if (urlData == null) {
                        throw IllegalStateException("Colorize image url is empty, taskId: $taskId")
                    }
                    return urlData
                }

                else -> {
                    if (retryCount > 30) {
                        throw IllegalArgumentException("Get AI swap face times more than 30")
                    } else {
                        delay(1000)
                        return pollColorize(retryCount + 1, taskId, useV2)
                    }
                }
            }
        } catch (e: Exception) {
            if (e is CancellationException) {
                throw e
            }
            throw CutoutException(e, -1003)
        }
    }

    /**
     * Polls a beauty task once a second, up to 31 queries from 1.
     */
    @Throws(CutoutException::class)
    suspend fun pollBeauty(taskId: String, retryCount: Int): String {
        coroutineContext.ensureActive()
        try {
            val queryData: TaskUrlResponse? = taskApi.queryBeautyTask(taskId)
            val state = queryData?.state ?: 0
            when {
                state < 0 -> {
                    throw IllegalArgumentException("Get beauty result error, status: ${queryData?.state}, taskId: $taskId")
                }

                state == 1 -> {
                    val fileUrl = queryData?.image
                    if (fileUrl == null) {
                        throw IllegalArgumentException("Beauty result file url is: $fileUrl, taskId: $taskId")
                    }
                    return fileUrl
                }

                else -> {
                    if (retryCount > 30) {
                        throw IllegalArgumentException("Get beauty result times more than 30")
                    } else {
                        delay(1000)
                        return pollBeauty(taskId, retryCount + 1)
                    }
                }
            }
        } catch (e: Exception) {
            // Payment errors and cancellation leave unchanged; everything else is wrapped with
            // code -1010.
            when (e) {
                is CancellationException, is PaymentApiException -> {
                    throw e
                }

                else -> {
                    throw CutoutException(e, -1010)
                }
            }
        }
    }

    /**
     * Blocking poller: it sleeps the thread between queries and makes up to 61 queries from 1,
     * returning the whole result.
     */
    fun pollAiPainting(retryCount: Int, taskId: String): AiPaintingResult {
        try {
            val queryData: AiPaintingResult? = taskApi.queryAiPaintingTask(taskId)
            val state = queryData?.state ?: 0
            when {
                state < 0 -> {
                    // This PaymentApiException is thrown inside the try, so it reaches the catch
                    // below like any other failure and ends up wrapped with code -1003, unless the
                    // mapper turns it into FileValidationException.
                    throw PaymentApiException(
                        -1003,
                        state,
                        "Get Ai Painting result error, status: ${queryData?.state}, taskId: $taskId",
                        null
                    )
                }

                state == 1 -> {
                    return queryData
                        ?: throw IllegalArgumentException("AiPainting result is null, taskId: $taskId")
                }

                else -> {
                    if (retryCount > 60) {
                        throw PaymentApiException(
                            -1003, 0, "Query AiPainting times more than 30", null
                        )
                    } else {
                        Thread.sleep(1000)
                        return pollAiPainting(retryCount + 1, taskId)
                    }
                }
            }
        } catch (e: Exception) {
            // Only a FileValidationException from the mapper leaves unwrapped; every other
            // failure, including the timeout, is wrapped as the raw exception with code -1003.
            val exception = ExceptionMapper.toException(e)
            if (exception is FileValidationException) {
                throw exception
            }
            throw CutoutException(e, -1003)
        }
    }

    /**
     * Uploads the bitmap as a JPEG and creates a verify task, only logging its result. Failures
     * are printed, logged and rethrown after mapping, without CutoutException wrapping.
     */
    fun verifyImage(context: Context, bitmap: Bitmap) {
        try {
            val resourceId = uploadBitmap(context, bitmap, true, false)
            Logger.d("VerifyImage, taskId: ${taskApi.createVerifyImageTask(resourceId)}")
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.d("VerifyImage error: ${e.message}")
            throw ExceptionMapper.toException(e)
        }
    }

    companion object {
        private const val TAG = "CutoutSdk"
        /**
         * The shadow limits used by createShadowBitmap: the longest side in pixels, the border
         * added on each side, and the blur radius passed to native code.
         */
        private const val SHADOW_MAX_LENGTH = 400
        private const val SHADOW_BORDER = 25
        private const val SHADOW_BLUR_RADIO = 25
        /**
         * The top of the progress scale; computeProgress returns exactly this on the last step.
         */
        private const val PROGRESS_MAX_PROGRESS = 100

        @Volatile
        private var instance: CutoutSdk? = null

        /**
         * Double-checked locking: the first read skips the lock once the instance exists, and the
         * second read inside the lock stops two threads from each creating one. The constructor is
         * public, so other instances can still be made directly.
         */
        fun getInstance(): CutoutSdk {
            return instance ?: synchronized(this) {
                instance ?: CutoutSdk().also { instance = it }
            }
        }
    }
}
