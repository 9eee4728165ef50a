/*
 * Runs a batch of scale-pro enhancements one item at a time and reports each step to a
 * FlowCollector of LorroVexState. For every item it loads a size-limited bitmap, emits a progress
 * state carrying the original, collects the service flow to its end, then emits success or
 * failure. A failed item does not stop the loop. One LorroVexDone closes the batch after the last
 * item.
 */
package app.cutout.enhance4

import android.graphics.Bitmap
import app.ai.model.EnhanceBitmaps
import app.cutout.state.LorroVexState
import app.cutout.state.LorroVexState.LorroVexDone
import app.cutout.state.LorroVexState.LorroVexFailure
import app.cutout.state.LorroVexState.LorroVexProgress
import app.cutout.state.LorroVexState.LorroVexSuccess
import app.state.UiState
import app.cutout4.BatchEnhanceItem
import app.bitmap3.BitmapHelper
import app.user.UserManager
import com.melvovan.drararix.module.cutout.ui.enhance.BatchEnhanceActivity
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class BatchScaleProCollector(
    private val batchItems: List<BatchEnhanceItem>,
    private val scaleLevelOption: Int,
    private val enhanceViewModel: BatchEnhanceViewModel,
    private val activity: BatchEnhanceActivity,
    private val mode: Int
) {
    /**
     * Items run in order. netState in progress states and the index in failures are the item's
     * zero-based position, so the third item reports 2.
     */
    suspend operator fun invoke(collector: FlowCollector<LorroVexState>) {
        for ((index, item) in batchItems.withIndex()) {
            val startTime = System.currentTimeMillis()
            try {
                val originalBitmap = BitmapHelper
                    .createLimitSizeBitmap(item.imageUri, scaleLevelOption, 4)
                    ?: throw IllegalArgumentException("Failed to load bitmap for ${item.imageUri}")
                
                collector.emit(LorroVexProgress(
                    enhanceImageBitmaps = EnhanceBitmaps(originalBitmapData = originalBitmap, id = item.uniqueId, enhancedBitmapData = null),
                    netState = index,
                    needVip = 0
                ))
                
                val service = enhanceViewModel.enhanceService
                val isAnonymous = !UserManager.getInstance().hasValidToken()
                
                // Holds the last Success bitmap seen in the collect lambda: a later Success
                // overwrites an earlier one, and a Success with a null value stores null.
                val enhancedBitmapRef = Ref.ObjectRef<Bitmap?>()
                
                service.startScaleProEnhance(activity, originalBitmap, mode, isAnonymous).collect { result ->
                    when (result) {
                        is UiState.Progress -> {
                        }
                        is UiState.Success -> {
                            enhancedBitmapRef.element = result.value?.enhanceImageBitmap
                        }
                        is UiState.Failure -> {
                            // Throwing here ends the collection and jumps to the catch below,
                            // which reports this item as failed.
                            throw result.error
                        }
                    }
                }
                
                val enhancedBitmap = enhancedBitmapRef.element
                if (enhancedBitmap != null) {
                    val enhancedBitmaps = EnhanceBitmaps(
                        originalBitmapData = originalBitmap,
                        id = item.uniqueId,
                        enhancedBitmapData = enhancedBitmap
                    )
                    collector.emit(LorroVexSuccess(
                        enhancedBitmaps,
                        item.uniqueId,
                        null
                    ))
                } else {
                    // Also reached when the flow completes without any Success.
                    throw IllegalArgumentException("ScalePro enhanced bitmap is null for ${item.uniqueId}")
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine stops, instead of emitting a failure
                // and going on to the next item.
                if (e is CancellationException) {
                    throw e
                }
                collector.emit(LorroVexFailure(index, "", e))
            }
        }
        collector.emit(LorroVexDone(0))
    }
}
