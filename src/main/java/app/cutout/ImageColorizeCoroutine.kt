/*
 * Runs a colorization job as a suspend call that reports into a flow collector. It gets a source
 * bitmap, uploads it, creates a remote colorization task, polls for its output, downloads the
 * result and emits a Success holding the original and colorized images. Progress is emitted in six
 * steps through computeProgress between stages. Failures are thrown as exceptions rather than
 * emitted, and cancellation is checked between the network stages.
 */
package app.cutout

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import bitmapcache.BitmapCache
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import cutout.CutoutSdk
import imageinfo.ImageInfo
import imageutil.BitmapUtils
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import result.CutoutResult

class ImageColorizeCoroutine(
    private val cutoutSdk: CutoutSdk,
    private val imageUri: Uri?,
    private val context: Context,
    private val srcBitmap: Bitmap?,
    private val useHighRes: Boolean,
    private val isLogin: Boolean
) {

    suspend operator fun invoke(collector: FlowCollector<CutoutResult<ImageInfo>>) {
        collector.emit(CutoutResult.Progress(cutoutSdk.computeProgress(1, 6)))
        // With a uri, the decoded bitmap is saved to the cache. Without one, cacheInfo stays null,
        // so originKey and originBitmap in the result are null even when srcBitmap supplies the
        // image.
        val cacheInfo = if (imageUri == null) null else BitmapUtils.decodeSampledBitmap(
            context, imageUri, 2048, 0
        )?.let { BitmapCache.getInstance().save(context, it) }
        // The source bitmap is only used when no image uri is given
        val originalBitmap = if (imageUri == null) srcBitmap else cacheInfo?.bitmap
        // Reached when the chosen source is null, either because decoding or caching the uri gave
        // nothing or because srcBitmap was null.
        if (originalBitmap == null) {
            throw IllegalStateException("startImageColorize get original bitmap error. srcBitmap: $srcBitmap, imageUri: $imageUri")
        }

        collector.emit(CutoutResult.Progress(cutoutSdk.computeProgress(2, 6)))
        val imageResourceId = cutoutSdk.uploadBitmap(context, originalBitmap, useHighRes, false)
        collector.emit(CutoutResult.Progress(cutoutSdk.computeProgress(3, 6)))
        currentCoroutineContext().ensureActive() //检查上下文状态
        // The language is "zh" only when getLanguage returns exactly "zh"; any other value is sent
        // as "en".
        val resource = mapOf(
            "source_resource_id" to imageResourceId,
            "product_id" to AppConfig.meta().proId,
            "language" to if (LocalEnvUtil.getLanguage() == "zh") "zh" else "en"
        )
        // The login flag picks the endpoint here, and the same flag is passed to pollColorize
        // below.
        val task = cutoutSdk.taskApi.createDefaultJsonTask(
            if (isLogin) "/app/drararix/tasks/app-login/colorization" else "/app/drararix/tasks/app-anonymity/colorization",
            resource
        ).taskId
        collector.emit(CutoutResult.Progress(cutoutSdk.computeProgress(4, 6)))
        val outputUrl = cutoutSdk.pollColorize(1, task, isLogin)
        collector.emit(CutoutResult.Progress(cutoutSdk.computeProgress(5, 6)))
        currentCoroutineContext().ensureActive() //检查上下文状态
        // A null download ends the job with this exception, so no Success is emitted.
        val cacheBitmapInfo = BitmapCache.getInstance().download(context, outputUrl)
            ?: throw IllegalArgumentException("Download colorize bitmap error.")
        collector.emit(CutoutResult.Progress(cutoutSdk.computeProgress(6, 6)))
        currentCoroutineContext().ensureActive() //检查上下文状态
        // The downloaded image fills both the image and enhanced slots, with resultState and
        // colorizeState set to 1.
        collector.emit(
            CutoutResult.Success(
                ImageInfo(
                    imageKey = cacheBitmapInfo.path, bitmap = cacheBitmapInfo.bitmap,
                    originKey = cacheInfo?.path, originBitmap = cacheInfo?.bitmap,
                    enhancedKey = cacheBitmapInfo.path, enhancedBitmap = cacheBitmapInfo.bitmap,
                    resultState = 1, colorizeState = 1
                )
            )
        )
    }
}
