/*
 * Runs an image-enhancement job as a suspend block that writes into a flow collector, in six
 * stages: get the source bitmap, upload it, create an enhance task, fetch its result, download the
 * result bitmap, then emit a Success holding a BitmapRequest. Before each stage it emits a
 * Progress value, and after stages two to five it reports the elapsed milliseconds to
 * progressCallback. The local retouchResult carries the original bitmap and its cache key into the
 * final request, but only when segmentation is supported. Between stages, ensureActive stops the
 * work once the collecting coroutine is cancelled.
 */
package cutout

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.batch.BitmapRequest
import bitmapcache.BitmapCache
import bitmapcache.BitmapDecoder
import bitmapcache.RetouchResult
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.logger.Logger
import app.enhance.EnhanceTimeReporter
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import outcome.CutoutResult
import kotlin.coroutines.coroutineContext

class ImageEnhanceContinuation(
    private val sdk: CutoutSdk,
    private val context: Context,
    private val sourcePath: String,
    private val isLogin: Boolean,
    private val originalImageUri: Uri?,
    private val isSupportSegmentation: Boolean,
    private val originalImageBitmap: Bitmap?,
    private val progressCallback: EnhanceTimeReporter,
    private val enhanceType: Int
) : suspend (FlowCollector<CutoutResult<BitmapRequest>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<CutoutResult<BitmapRequest>>) {
        // The host is pinged before any other work, and its return value is not used.
        sdk.pingHost(context, sourcePath)

        // Stays null when isSupportSegmentation is false, so the request built at the end then has
        // null alphaMattingKey and originalImageBitmap.
        var retouchResult: RetouchResult? = null
        Logger.d("CutoutSdk", "startImageEnhance start, isLogin: $isLogin")
        collector.emit(CutoutResult.Progress(sdk.computeProgress(1, 6)))
        val task1Start = System.currentTimeMillis()
        // With no URI, the given bitmap is used as it is, and it may be null. With a URI,
        // segmentation support picks the decoder. For example, a URI with isSupportSegmentation
        // false goes through BitmapDecoder.decode, and retouchResult stays null.
        val srcBitmap: Bitmap? = when (originalImageUri) {
            null -> {
                if (originalImageBitmap != null) {
                    if (isSupportSegmentation) {
                        // The bitmap is cached first so that its key can be sent with the result.
                        val retouchKey =
                            BitmapCache.instance.saveBitmap(context, originalImageBitmap, true)
                        retouchResult = RetouchResult(originalImageBitmap, retouchKey)
                    }
                }
                originalImageBitmap
            }
            else -> {
                if (!isSupportSegmentation) {
                    BitmapDecoder.decode(
                        context,
                        originalImageUri,
                        2048
                    )
                } else {
                    retouchResult = BitmapDecoder.decodeSuspend(
                        context, originalImageUri,
                        2048
                    )
                    // Becomes null when decodeSuspend returns null, and the check below catches
                    // that.
                    retouchResult?.first
                }
            }
        }
        // Throws IllegalStateException when neither source produced a bitmap. It also smart-casts
        // srcBitmap to non-null for the upload.
        check(srcBitmap != null) { "startImageColorize get original bitmap error. srcBitmap: $originalImageBitmap, imageUri: $originalImageUri" }
        Logger.d(
            "CutoutSdk",
            "startImageEnhance load original bitmap cost time: ${System.currentTimeMillis() - task1Start}ms"
        )

        collector.emit(CutoutResult.Progress(sdk.computeProgress(2, 6)))
        val task2Start = System.currentTimeMillis()
        val jsonObj1 = sdk.uploadBitmap(context, srcBitmap, false, false)
        // Callback index 1 times the upload. Indices 2, 3 and 4 time task creation, result fetch
        // and download.
        progressCallback.invoke(
            1,
            System.currentTimeMillis() - task2Start
        )
        Logger.d(
            "CutoutSdk",
            "startImageEnhance uploadBitmap cost time: ${System.currentTimeMillis() - task2Start}ms"
        )
        val image = jsonObj1

        collector.emit(CutoutResult.Progress(sdk.computeProgress(3, 6)))
        // Checks for cancellation before a server-side task is created.
        coroutineContext.ensureActive()
        val task3Start = System.currentTimeMillis()
        val taskId = sdk.createPhotoEnhanceTask(
            imgUrl = image,
            isBeauty = 0,
            type = enhanceType,
            limitWidth = 1,
            language = LocalEnvUtil.getLanguage(),
            isLogin = isLogin,
            path = null
        )
        progressCallback.invoke(
            2,
            System.currentTimeMillis() - task3Start
        )
        Logger.d(
            "CutoutSdk",
            "startImageEnhance getPhotoEnhanceTaskId cost time: ${System.currentTimeMillis() - task3Start}ms"
        )

        collector.emit(CutoutResult.Progress(sdk.computeProgress(4, 6)))
        val task4Start = System.currentTimeMillis()
        // Uses the taskId from the previous step to get the enhanced image reference that is
        // downloaded below.
        val resultImg = sdk.enhanceImageDefault(taskId, isLogin, null)
        progressCallback.invoke(
            3,
            System.currentTimeMillis() - task4Start
        )
        Logger.d(
            "CutoutSdk",
            "startImageEnhance getPhotoEnhanceResult cost time: ${System.currentTimeMillis() - task4Start}ms"
        )

        collector.emit(CutoutResult.Progress(sdk.computeProgress(5, 6)))
        coroutineContext.ensureActive()
        val task5Start = System.currentTimeMillis()

        // If the download returns null, the job fails with IllegalArgumentException before Success
        // is emitted. In the returned pair, first is the bitmap and second is its cache key.
        val resultBitmapResult = BitmapCache.instance.downloadRetouch(context, resultImg)
            ?: throw IllegalArgumentException("Download colorize bitmap error.")

        progressCallback.invoke(
            4,
            System.currentTimeMillis() - task5Start
        )
        collector.emit(CutoutResult.Progress(sdk.computeProgress(6, 6)))
        coroutineContext.ensureActive()

        // bgMode is fixed at 1, and styleId reuses enhanceType.
        val batchRequest = BitmapRequest(
            alphaMattingKey = retouchResult?.second,
            originalImageBitmap = retouchResult?.first,
            resultBitmapKey = resultBitmapResult.second,
            resultBitmap = resultBitmapResult.first,
            bgMode = 1,
            styleId = enhanceType
        )
        collector.emit(CutoutResult.Success(batchRequest))

        // The total time is measured from the start of the bitmap load, and the log is written
        // after Success has been emitted.
        Logger.d(
            "CutoutSdk",
            "startImageEnhance end, total cost time: ${System.currentTimeMillis() - task1Start}ms, taskId: $taskId"
        )
    }
}
