/*
 * Runs one scale-pro enhancement as six stages: cache the source bitmap, upload it, create a
 * server task, poll for the result URL, download the result, and build an EnhanceImageInfo. Each
 * stage first emits a Progress value from sdk.randomProgress(step, 6). From the upload stage on,
 * each stage also checks for cancellation before doing its work. Only Progress and Success are
 * emitted; failures are not caught here, so exceptions propagate to whoever collects the flow.
 */
package app.cutout

import android.content.Context
import android.graphics.Bitmap
import app.ai.model.CutoutTask
import app.ai.model.EnhanceImageInfo
import app.api.ResponseCallback
import app.bitmap2.CacheInfo
import app.bitmap2.GlideCacher
import app.http.HttpClient
import app.state.UiState
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import cutout.CutoutSdk
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import network.ResponseParser
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response

class StartScaleProEnhanceFlow(private val sdk: CutoutSdk, private val context: Context, private val image: Bitmap, private val type: Int, private val isLogin: Boolean) {
    suspend operator fun invoke(collector: FlowCollector<UiState<EnhanceImageInfo>>) {
        //cache
        collector.emit(UiState.Progress(sdk.randomProgress(1, 6)))
        // The source's cache result is kept with the original bitmap so that it can fill the
        // source fields of the final EnhanceImageInfo.
        val imageCacheInfo = GlideCacher.getInstance().cacheBitmap(context, image, true)
        val cacheInfo = CacheInfo(image, imageCacheInfo)

        //upload
        collector.emit(UiState.Progress(sdk.randomProgress(2, 6)))
        currentCoroutineContext().ensureActive()
        val sourceImageId = CutoutSdk.uploadImage(context, image, transform = false, uploadOnly = false)

        //create task
        collector.emit(UiState.Progress(sdk.randomProgress(3, 6)))
        currentCoroutineContext().ensureActive()
        // linkedMapOf keeps insertion order, so the JSON body lists the keys in this order.
        val paramMap = linkedMapOf(
            "source_resource_id" to sourceImageId,
            "product_id" to AppConfig.meta().getProId(),
            "type" to type.toString(),
            "language" to LocalEnvUtil.getLanguage()
        )
        val apiService = sdk.getApiService()
        // The login flag picks the endpoint here, and the same flag is passed to pollScaleProUrl
        // so that polling uses the matching mode.
        val path = if (isLogin) "/app/drararix/tasks/app-login/scale-pro" else "/app/drararix/tasks/app-anonymity/scale-pro"
        val paramString = apiService.getGson().toJson(paramMap)
        val url = "${apiService.getHostUrl()}$path"
        // The body sent is whatever handleRequest derives from the URL, method and JSON string,
        // not the raw JSON itself.
        val body = apiService.handleRequest(url, "POST", paramString)

        val response: Response = HttpClient.postString().apply {
            this.url = url
            headers = apiService.getHeader()
            content = body
            mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        }.build().execute()
        // ResponseCallback with 0 is handed to the parser; a missing or unparsable task yields a
        // null taskId, which is rejected just below.
        val taskResult = ResponseParser.parse(response, CutoutTask::class.java, ResponseCallback(apiService, 0))
        val taskId = taskResult?.taskId

        taskId ?: throw IllegalArgumentException("Create scale pro task error: taskId is null")

        //get result
        collector.emit(UiState.Progress(sdk.randomProgress(4, 6)))
        currentCoroutineContext().ensureActive()
        val aiGetResultUrl = sdk.pollScaleProUrl(1, taskId, isLogin)

        //download
        collector.emit(UiState.Progress(sdk.randomProgress(5, 6)))
        currentCoroutineContext().ensureActive()
        // A null download result becomes an IllegalArgumentException carrying the URL.
        val resultCacheInfo = GlideCacher.getInstance().loadBitmap(context, aiGetResultUrl)
        resultCacheInfo ?: throw IllegalArgumentException("Download scale pro bitmap error, url: $aiGetResultUrl")

        collector.emit(UiState.Progress(sdk.randomProgress(6, 6)))
        currentCoroutineContext().ensureActive()
        // The mode is fixed at 1 for this flow, and the type is passed through unchanged from the
        // constructor.
        val result = EnhanceImageInfo(
            sourceCachePath = cacheInfo.cachePath,
            sourceCacheBitmap = cacheInfo.cacheBitmap,
            targetCachePath = resultCacheInfo.cachePath,
            targetCacheBitmap = resultCacheInfo.cacheBitmap,
            mode = 1,
            type = type
        )
        collector.emit(UiState.Success(result = result))
    }
}
