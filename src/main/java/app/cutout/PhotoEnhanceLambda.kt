/*
 * Runs one photo-enhance job as a stream of UI states. It caches the original bitmap, uploads it,
 * and creates a "photo-enhancer" task with fixed provider_model and damage values. It then waits
 * for the result URL, downloads that image and emits a Success holding both images. A progress
 * state comes before each step, from sdk.randomProgress with step n of 6.
 * ContextChecker.checkContext runs on the current coroutine context before every step after the
 * caching.
 */
package app.cutout

import android.content.Context
import android.graphics.Bitmap
import app.ai.model.EnhanceImageInfo
import app.bitmap2.CacheInfo
import app.bitmap2.GlideCacher
import app.core.ContextChecker
import app.state.UiState
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import cutout.CutoutSdk
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<UiState<EnhanceImageInfo>>.enhancePhoto(
    sdk: CutoutSdk,
    context: Context,
    bitmap: Bitmap,
    aspect: Int
) {
    emit(UiState.Progress(sdk.randomProgress(1, 6)))
    // The original is cached before upload so that its path and bitmap can be returned next to the
    // result in the final EnhanceImageInfo.
    val originCacheInfo = CacheInfo(
        bitmap,
        GlideCacher.getInstance().cacheBitmap(context, bitmap, true)
    )

    emit(UiState.Progress(sdk.randomProgress(2, 6)))
    ContextChecker.checkContext(currentCoroutineContext())
    val requestImageId = CutoutSdk.uploadImage(context, bitmap, isNeedUserSkip = false, isDisablePreprocessing = false)

    emit(UiState.Progress(sdk.randomProgress(3, 6)))
    ContextChecker.checkContext(currentCoroutineContext())
    val createParams = hashMapOf(
        "source_resource_id" to requestImageId,
        "product_id" to AppConfig.meta().proId,
        "language" to LocalEnvUtil.getLanguage(),
        "website_language" to LocalEnvUtil.getLanguage(),
        "from" to "photo-enhancer",
        "provider_model" to "1",
        "damage" to "3",
    )
    val taskId = sdk.apiService.createTask(createParams)?.taskId ?: throw IllegalArgumentException(
        "Create photo repair task error: taskId is null",
    )

    emit(UiState.Progress(sdk.randomProgress(4, 6)))
    ContextChecker.checkContext(currentCoroutineContext())
    val resultUrl = sdk.pollNorneRenUrl(
        taskId = taskId,
        providerModel = 1
    )

    emit(UiState.Progress(sdk.randomProgress(5, 6)))
    ContextChecker.checkContext(currentCoroutineContext())
    // A null load throws with the URL, so Success is emitted only when the result image was
    // fetched and cached.
    val resultCacheInfo = GlideCacher.getInstance().loadBitmap(context, resultUrl)
        ?: throw IllegalArgumentException("Download photo repair bitmap error, url: $resultUrl")

    emit(UiState.Progress(sdk.randomProgress(6, 6)))
    ContextChecker.checkContext(currentCoroutineContext())
    // enhanceType is fixed at 1, and the caller's aspect is passed through unchanged as
    // aspectRatio.
    emit(
        UiState.Success(
            EnhanceImageInfo(
                sourceImagePath = originCacheInfo.cachePath,
                sourceImageBitmap = originCacheInfo.cacheBitmap,
                resultImagePath = resultCacheInfo.cachePath,
                resultImageBitmap = resultCacheInfo.cacheBitmap,
                enhanceType = 1,
                aspectRatio = aspect
            )
        )
    )
}
