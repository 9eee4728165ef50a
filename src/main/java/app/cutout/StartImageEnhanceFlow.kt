/*
 * Runs one image-enhance job as a flow body. It gets a source bitmap from the uri or the given
 * bitmap, uploads it, creates an enhance task, waits for the result URL, loads the result through
 * GlideCacher and emits a Success carrying both images. Before each stage it emits a Progress
 * built from sdk.randomProgress with step 1 to 6 of 6. Stages 1 to 4 (upload, task creation,
 * waiting, download) each report their elapsed milliseconds to the recorder. Failures are thrown
 * rather than emitted as a state.
 */
package app.cutout

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.ai.model.EnhanceImageInfo
import app.bitmap2.BitmapUtils
import app.bitmap2.CacheInfo
import app.bitmap2.GlideCacher
import app.core.ContextChecker
import app.cutout.enhance4.EnhanceTimeRecorder
import app.state.UiState
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.logger.Logger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * When uri is non-null it is used and bitmap is ignored; with both null the source lookup throws.
 */
class StartImageEnhanceFlow(
    private val sdk: CutoutSdk,
    private val context: Context,
    private val imageKey: String,
    private val isLogin: Boolean,
    private val uri: Uri?,
    private val preserveOriginal: Boolean,
    private val bitmap: Bitmap?,
    private val callback: EnhanceTimeRecorder,
    private val enhanceType: Int
) : suspend (FlowCollector<UiState<EnhanceImageInfo>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<UiState<EnhanceImageInfo>>) {
        sdk.pingHost(context, imageKey)
        Logger.d("CutoutSdk", "startImageEnhance start, isLogin: $isLogin")
        collector.emit(UiState.Progress(sdk.randomProgress(1, 6)))

        val startAt = System.currentTimeMillis()
        // Set only on the preserveOriginal paths; otherwise it stays null, and the Success then
        // carries a null originalImagePath and originalBitmap.
        var originalCache: CacheInfo? = null

        // The original is only cached (and reported back) when preserveOriginal is set
        val originalBitmap = when {
            // With no uri the supplied bitmap is used as is; if that is also null the elvis below
            // calls error(), which throws IllegalStateException.
            uri == null -> {
                if (bitmap != null && preserveOriginal) {
                    GlideCacher.getInstance().cacheBitmap(context, bitmap, true).also { path ->
                        originalCache = CacheInfo(bitmap, path)
                    }
                }
                bitmap
            }

            // A uri without preservation is decoded with a 2048 bound and nothing is cached, so
            // originalCache keeps its null.
            !preserveOriginal -> BitmapUtils.loadThumbnail(context, uri, 2048)
            else -> {
                // A uri with preservation keeps the whole CacheInfo as originalCache and takes its
                // cacheBitmap as the source; a null result falls through to error().
                BitmapUtils.instance.decodeBitmapByGlideWithCache(context, uri, 2048).also {
                    originalCache = it
                }?.cacheBitmap
            }
        } ?: error("startImageColorize get original bitmap error. srcBitmap: $bitmap, imageUri: $uri")

        Logger.d(
            "CutoutSdk",
            "startImageEnhance load original bitmap cost time: ${System.currentTimeMillis() - startAt}ms"
        )

        collector.emit(UiState.Progress(sdk.randomProgress(2, 6)))

        val uploadStartAt = System.currentTimeMillis()
        val uploadedUrl = sdk.uploadImage(context, originalBitmap, isVideo = false, isDocument = false)
        // Stage numbers passed to the recorder follow the pipeline order: 1 upload, 2 task
        // creation, 3 result wait, 4 result download.
        callback.invoke(1, System.currentTimeMillis() - uploadStartAt)
        Logger.d(
            "CutoutSdk",
            "startImageEnhance uploadBitmap cost time: ${System.currentTimeMillis() - uploadStartAt}ms"
        )

        collector.emit(UiState.Progress(sdk.randomProgress(3, 6)))
        // The coroutine context is checked here and after later stages, before more network work
        // starts.
        ContextChecker.ensureActive(coroutineContext)

        val taskStartAt = System.currentTimeMillis()
        val taskId = sdk.createPhotoEnhanceTask(
            uploadedUrl,
            modelPix = 0,
            enhanceType = enhanceType,
            scaleDouble = 1,
            lang = LocalEnvUtil.getLanguage(),
            isProduct = isLogin,
            null
        )
        callback.invoke(2, System.currentTimeMillis() - taskStartAt)
        Logger.d(
            "CutoutSdk",
            "startImageEnhance getPhotoEnhanceTaskId cost time: ${System.currentTimeMillis() - taskStartAt}ms"
        )

        collector.emit(UiState.Progress(sdk.randomProgress(4, 6)))

        val enhanceStartAt = System.currentTimeMillis()
        // isLogin is passed both here and as isProduct when creating the task.
        val resultUrl = sdk.enhanceTaskDefault(taskId, isLogin)
        callback.invoke(3, System.currentTimeMillis() - enhanceStartAt)
        Logger.d(
            "CutoutSdk",
            "startImageEnhance getPhotoEnhanceResult cost time: ${System.currentTimeMillis() - enhanceStartAt}ms"
        )

        collector.emit(UiState.Progress(sdk.randomProgress(5, 6)))
        ContextChecker.ensureActive(coroutineContext)

        val bitmapLoadStartAt = System.currentTimeMillis()
        // A null load result becomes IllegalArgumentException, so no Success is emitted and stage
        // 4 is not reported.
        val cache = GlideCacher.getInstance().loadBitmap(context, resultUrl)
            ?: throw IllegalArgumentException("Download colorize bitmap error.")
        callback.invoke(4, System.currentTimeMillis() - bitmapLoadStartAt)

        collector.emit(UiState.Progress(sdk.randomProgress(6, 6)))
        ContextChecker.ensureActive(coroutineContext)

        collector.emit(
            UiState.Success(
                EnhanceImageInfo(
                    originalImagePath = originalCache?.cachePath,
                    originalBitmap = originalCache?.cacheBitmap,
                    enhancedImagePath = cache.cachePath,
                    enhancedBitmap = cache.cacheBitmap,
                    status = 1,
                    enhanceType = enhanceType
                )
            )
        )

        Logger.d(
            "CutoutSdk",
            "startImageEnhance end, total cost time: ${System.currentTimeMillis() - startAt}ms, taskId: $taskId"
        )
    }
}
