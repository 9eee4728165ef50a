/*
 * Enhances a bitmap through a cloud task and emits progress values, then a Success holding both
 * the original image and the enhanced image with their cached paths. The invoke operator saves the
 * input to BitmapCache, uploads it, creates an enhance task, polls it for the result URL and
 * downloads that result through the same cache. A Progress value is emitted before the first stage
 * and after each stage, and cancellation is checked after every Progress from the second one on.
 */
package cutout

import android.content.Context
import android.graphics.Bitmap
import app.batch.BitmapRequest
import bitmapcache.BitmapCache
import com.pelnemex.common.LocalEnvUtil
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import result.CutoutResult

class PhotoEnhanceFlow(
    private val sdk: CutoutSdk,
    private val context: Context,
    private val bitmap: Bitmap,
    private val mode: Int
) {
    suspend operator fun invoke(collector: FlowCollector<CutoutResult<BitmapRequest>>) {
        // Each Progress call post-increments step, so the six emissions pass steps 1 through 6 out
        // of 6. Adding a stage means raising totalStep to match.
        var step = 1
        var totalStep = 6
        collector.emit(CutoutResult.Progress(sdk.computeProgress(step++, totalStep)))

        val bitmapCache = BitmapCache.getInstance()
        // The original is saved before the upload so that the Success value can carry its cached
        // bitmap and path next to the result.
        val bitmapResult = bitmapCache.save(context, bitmap)

        collector.emit(CutoutResult.Progress(sdk.computeProgress(step++, totalStep)))
        currentCoroutineContext().ensureActive()

        val sourceResourceId = sdk.uploadBitmap(context, bitmap, false, false)

        collector.emit(CutoutResult.Progress(sdk.computeProgress(step++, totalStep)))
        currentCoroutineContext().ensureActive()

        // The enhance task from the photo enhancer, with the model as its type. Mode does not change
        // the other values; it reaches the result as well.
        val taskId = sdk.createPhotoEnhanceTask(
            sourceResourceId, 1, mode, 0, LocalEnvUtil.getLanguage(), false, "photo-enhancer"
        )
        collector.emit(CutoutResult.Progress(sdk.computeProgress(step++, totalStep)))
        currentCoroutineContext().ensureActive()

        // useV2 is false here, matching the false passed when the task was created.
        val repairUrl = sdk.pollEnhanceImage(taskId, useV2 = false)

        collector.emit(CutoutResult.Progress(sdk.computeProgress(step++, totalStep)))
        currentCoroutineContext().ensureActive()

        // A failed download throws instead of emitting an Error value, so the exception leaves
        // invoke and reaches whoever collects the flow.
        val repairBitmap = bitmapCache.download(context, repairUrl)
            ?: throw IllegalArgumentException("Download photo repair bitmap error, url: $repairUrl")
        collector.emit(CutoutResult.Progress(sdk.computeProgress(step++, totalStep)))
        currentCoroutineContext().ensureActive()

        // resultType repeats mode, so the consumer can tell which type the task was created with.
        collector.emit(
            CutoutResult.Success(
                BitmapRequest(
                    bitmap = bitmapResult.bitmap,
                    bitmapPath = bitmapResult.path,
                    resultBitmap = repairBitmap.bitmap,
                    resultPath = repairBitmap.path,
                    resultType = mode
                )
            )
        )
    }
}
