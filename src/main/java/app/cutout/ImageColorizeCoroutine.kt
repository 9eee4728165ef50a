package app.cutout

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.bitmap2.BitmapUtils
import app.bitmap2.GlideCacher
import app.ai.model.EnhanceImageInfo
import app.state.UiState
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class ImageColorizeCoroutine(
    private val cutoutSdk: CutoutSdk,
    private val imageUri: Uri?,
    private val context: Context,
    private val srcBitmap: Bitmap?,
    private val useHighRes: Boolean,
    private val isLogin: Boolean
) {

    /**
     * Emits progress as steps 1 to 6 of 6, then one Success; failures are thrown, not emitted.
     */
    suspend operator fun invoke(collector: FlowCollector<UiState>) {
        collector.emit(UiState.Progress(cutoutSdk.randomProgress(1, 6)))
        // Decoding is skipped when no uri is given, so cacheInfo stays null in that case.
        val cacheInfo = if (imageUri == null) null else BitmapUtils.instance.decodeBitmapByGlideWithCache(
            context, imageUri, 2048
        )
        // The source bitmap is only used when no image uri is given
        val originalBitmap = if (imageUri == null) srcBitmap else cacheInfo?.cacheBitmap
        // Neither source produced a bitmap, so there is nothing to upload.
        if (originalBitmap == null) {
            throw IllegalStateException("startImageColorize get original bitmap error. srcBitmap: $srcBitmap, imageUri: $imageUri")
        }

        collector.emit(UiState.Progress(cutoutSdk.randomProgress(2, 6)))
        val imageResourceId = cutoutSdk.uploadImage(context, originalBitmap, useHighRes, false)
        collector.emit(UiState.Progress(cutoutSdk.randomProgress(3, 6)))
        currentCoroutineContext().ensureActive() //检查上下文状态
        // Any language other than "zh" is sent as "en".
        val resource = mapOf(
            "source_resource_id" to imageResourceId,
            "product_id" to AppConfig.meta().proId,
            "language" to if (LocalEnvUtil.getLanguage() == "zh") "zh" else "en"
        )
        // The login flag picks the endpoint here, and the same flag is passed to pollColorizeUrl
        // below.
        val task = cutoutSdk.getApiService().createDefaultJsonTask(
            if (isLogin) "/app/drararix/tasks/app-login/colorization" else "/app/drararix/tasks/app-anonymity/colorization",
            resource
        ) ?: throw IllegalArgumentException("Create ai background task error: taskId is null.")
        collector.emit(UiState.Progress(cutoutSdk.randomProgress(4, 6)))
        val outputUrl = cutoutSdk.pollColorizeUrl(1, task, isLogin)
        collector.emit(UiState.Progress(cutoutSdk.randomProgress(5, 6)))
        currentCoroutineContext().ensureActive() //检查上下文状态
        val cacheBitmapInfo = GlideCacher.instance.loadBitmapByGlideWithCache(context, outputUrl)
            ?: throw IllegalArgumentException("Download colorize bitmap error.")
        collector.emit(UiState.Progress(cutoutSdk.randomProgress(6, 6)))
        currentCoroutineContext().ensureActive() //检查上下文状态
        // The original path and bitmap are null when srcBitmap was used instead of a uri.
        collector.emit(
            UiState.Success(
                EnhanceImageInfo(
                    cacheInfo?.cachePath, cacheInfo?.cacheBitmap, enhanceImageType = 3,
                    enhanceCacheUrl = cacheBitmapInfo.cachePath, enhanceBitmap = cacheBitmapInfo.cacheBitmap
                )
            )
        )
    }
}
