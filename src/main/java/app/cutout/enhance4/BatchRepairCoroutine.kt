/*
 * Repairs a batch of images one at a time and reports each step to the collector. Each item is
 * loaded at a limited size, then a progress state with only the original is emitted. The enhance
 * flow is collected into a reference, and a success with both bitmaps is emitted. A failing item
 * emits a failure with its index, and the loop goes on to the next item. A finished state follows
 * the last item, and an empty list emits only that.
 */
package app.cutout.enhance4

import android.graphics.Bitmap
import com.melvovan.drararix.module.cutout.ui.enhance.BatchEnhanceActivity
import app.ai.model.EnhanceBitmaps
import app.bitmap3.BitmapHelper
import app.cutout.PhotoEnhanceLambda
import app.cutout.enhance.state.LorroVexState
import app.cutout4.BatchEnhanceItem
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal suspend fun FlowCollector<LorroVexState>.batchRepairCoroutine(
    itemsToProcess: List<BatchEnhanceItem>,
    uploadSize: Int,
    viewModel: BatchEnhanceViewModel,
    activity: BatchEnhanceActivity,
) {
    itemsToProcess.forEachIndexed { index, batchItem ->
        val startTime = System.currentTimeMillis()
        try {
            // A null here means the image could not be loaded; the exception it becomes is caught
            // below as this item's failure.
            val imageBitmap = BitmapHelper.createLimitSizeBitmap(
                batchItem.imageUri,
                uploadSize,
                4
            )
                ?: throw IllegalArgumentException("Failed to load bitmap for ${batchItem.imageUri}")

            emit(
                LorroVexState.LorroVexProgress(
                    EnhanceBitmaps(
                        uniqueId = batchItem.uniqueId,
                        originBitmap = imageBitmap,
                        enhancedBitmap = null
                    ),
                    index,
                    0
                )
            )

            // The collector writes into this reference during collect, so it holds the last
            // successful bitmap once the flow completes.
            val repairedBitmapRef = Ref.ObjectRef<Bitmap?>()
            viewModel.enhanceService
                .PhotoEnhanceLambda(activity, imageBitmap, 5)
                .collect(batchRepairCollector(repairedBitmapRef))

            // Fails if the flow completed with no success, or if a success carried no data or no
            // bitmap.
            val repairedBitmap = requireNotNull(repairedBitmapRef.element) {
                "RepairPhoto enhanced bitmap is null for ${batchItem.uniqueId}"
            }

            emit(
                LorroVexState.LorroVexSuccess(
                    result = EnhanceBitmaps(
                        uniqueId = batchItem.uniqueId,
                        originBitmap = imageBitmap,
                        enhancedBitmap = repairedBitmap
                    ),
                    batchItem.uniqueId,
                    null
                )
            )

        } catch (e: Exception) {
            // Rethrown so that cancelling the coroutine stops the whole batch instead of being
            // reported as one item's failure.
            if (e is CancellationException) throw e
            emit(LorroVexState.LorroVexFailure(index, "", e))
        }
    }
    emit(LorroVexState.LorroVexFinished(0))
}
