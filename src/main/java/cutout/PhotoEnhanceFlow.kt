package cutout

import android.content.Context
import android.graphics.Bitmap
import app.batch.BitmapRequest
import bitmapcache.BitmapCache
import bitmapcache.RetouchResult
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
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
    /**
     * totalStep stays 6 and step runs 1 to 6, so progress goes from computeProgress(1, 6) up to
     * computeProgress(6, 6) before Success.
     */
    suspend operator fun invoke(collector: FlowCollector<CutoutResult>) {
        var step = 1
        var totalStep = 6
        collector.emit(CutoutResult.Progress(sdk.computeProgress(step++, totalStep)))

        val bitmapCache = BitmapCache.getInstance()
        // The original goes to the cache first so the result carries its URL next to the repaired
        // one. This is separate from the task source upload below.
        val url = bitmapCache.upload(context, bitmap, true)
        val bitmapResult = RetouchResult(bitmap, url)

        collector.emit(CutoutResult.Progress(sdk.computeProgress(step++, totalStep)))
        currentCoroutineContext().ensureActive()

        val sourceResourceId = CutoutSdk.uploadBitmap(context, bitmap, isPng = false, isHDR = false)

        collector.emit(CutoutResult.Progress(sdk.computeProgress(step++, totalStep)))
        currentCoroutineContext().ensureActive()

        // These are the same fixed enhancer values as the repair flow's non-colorization path.
        // Mode does not change them; it only reaches the result.
        val param = hashMapOf<String, String?>()
        param["source_resource_id"] = sourceResourceId
        param["product_id"] = AppConfig.meta().proId
        param["language"] = LocalEnvUtil.getLanguage()
        param["website_language"] = LocalEnvUtil.getLanguage()
        param["from"] = "photo-enhancer"
        param["provider_model"] = "1"
        param["damage"] = "3"

        val taskId = sdk.taskApi.createTask(param)?.taskId
            ?: throw IllegalArgumentException("Create photo repair task error: taskId is null")
        collector.emit(CutoutResult.Progress(sdk.computeProgress(step++, totalStep)))
        currentCoroutineContext().ensureActive()

        val url2 = sdk.pollNorneRen(taskId, 1)

        collector.emit(CutoutResult.Progress(sdk.computeProgress(step++, totalStep)))
        currentCoroutineContext().ensureActive()

        // A null download throws with the URL instead of emitting a partial result.
        val repairBitmap = bitmapCache.download(context, url2)
            ?: throw IllegalArgumentException("Download photo repair bitmap error, url: $url2")
        collector.emit(CutoutResult.Progress(sdk.computeProgress(step++, totalStep)))
        currentCoroutineContext().ensureActive()

        collector.emit(
            CutoutResult.Success(
                BitmapRequest(
                    bitmap = bitmapResult.bitmap,
                    bitmapUrl = bitmapResult.url,
                    resultBitmap = repairBitmap.bitmap,
                    resultBitmapUrl = repairBitmap.url,
                    index = 1,
                    cutoutMode = mode
                )
            )
        )
    }
}
