/*
 * Enhances a list of items one by one with ScalePro and reports each step to the given collector.
 * For each item, the decoded original is emitted first. The enhancement flow is then collected
 * into a BitmapCollector, and its last success bitmap becomes the result. A failing item yields
 * Failed and the loop continues, while cancellation is rethrown. Completed follows the last item.
 */
package app.enhance

import android.graphics.Bitmap
import app.batch.BatchPreviewItem
import app.cutout.model.BatchEnhanceItem
import app.cutout.result.LorroVexResult
import app.cutout.result.CutoutResult
import app.user.UserManager
import com.melvovan.drararix.module.cutout.ui.enhance.BatchEnhanceActivity
import cutout.ScaleProEnhanceCoroutine
import imageutil.BitmapUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CancellationException

suspend fun batchScaleProLambda(
    collector: FlowCollector<LorroVexResult>,
    items: List<BatchEnhanceItem>,
    maxPixelSize: Int,
    stateHolder: BatchEnhanceViewModel,
    activity: BatchEnhanceActivity,
    scaleFactor: Int,
) {
    items.forEachIndexed { index, item ->
        val startTime = System.currentTimeMillis()
        try {
            // Decoding is bounded by maxPixelSize, and a null bitmap is turned into an exception
            // so the catch below emits Failed for this index.
            val originalBitmap = BitmapUtils.decodeBitmap(item.uri, maxPixelSize, 4)
                ?: throw IllegalArgumentException("Failed to load bitmap for ${item.uri}")
            collector.emit(
                LorroVexResult.IndexedItem(
                    BatchPreviewItem(item.label, originalBitmap, null),
                    index,
                    0
                )
            )
            val yuliaoResult = stateHolder.getStateHolder()
            val isLogin = UserManager.getInstance().isGuest().not()
            val cutoutResult = BitmapCollector().apply {
                flow(
                    ScaleProEnhanceCoroutine(
                        yuliaoResult,
                        activity,
                        originalBitmap,
                        scaleFactor,
                        isLogin
                    )
                ).collect(this)
            }.bitmap ?: throw IllegalArgumentException(
                "ScalePro enhanced bitmap is null for ${item.label}"
            )
            collector.emit(
                LorroVexResult.ItemResult(
                    BatchPreviewItem(item.label, originalBitmap, cutoutResult),
                    item.label,
                    null
                )
            )
        } catch (e: Exception) {
            // Cancellation must escape instead of becoming a Failed value, or the loop would keep
            // running after cancellation.
            if (e is CancellationException) throw e
            collector.emit(LorroVexResult.Failed(index, "", e))
        }
    }
    collector.emit(LorroVexResult.Completed(0))
}

class BitmapCollector : FlowCollector<CutoutResult> {
    var bitmap: Bitmap? = null

    /**
     * Error variants rethrow their throwable out of collect, so the batch loop treats it as an
     * item failure. Other variants are ignored, and a later Success overwrites an earlier bitmap.
     */
    override suspend fun emit(value: CutoutResult) {
        when (value) {
            is CutoutResult.Success -> {
                bitmap = value.result?.bitmap
            }

            is CutoutResult.Error -> {
                throw value.throwable
            }

            else -> {
            }
        }
    }
}
