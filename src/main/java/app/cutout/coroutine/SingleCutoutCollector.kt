package app.cutout.coroutine

import app.ai.model.ShadowCutoutResult
import app.cutout.callbacks.LorroVexSizeUpdater
import app.cutout.callbacks.BatchImageLoadCallback
import app.cutout.callbacks.BatchLayerShadowCallback
import app.cutout3.CutoutHelper
import app.cutout4.LorroVexItem
import app.cutout2.FileValidationException
import app.state.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Collects and processes the state of an image to create a CutoutLayer.
 *
 * This function handles various states of the processing result, including
 * success, failure, and progress. It manages the creation of a CutoutLayer
 * from the processed image result and invokes the provided callback upon
 * successful completion.
 */
class SingleCutoutCollector(
    private val onCutoutEnd: BatchLayerShadowCallback,
    private val item: LorroVexItem,
    private val callback: BatchImageLoadCallback,
    private val sizeUpdater: LorroVexSizeUpdater
) {
    suspend fun collect(state: UiState<ShadowCutoutResult>) {
        when (state) {
            is UiState.Success -> {
                // Null data is dropped without notifying any callback.
                val result = state.data ?: return
                // Layer creation runs on the IO dispatcher. onCutoutEnd is then called back on the
                // caller's context.
                val coLayer = withContext(Dispatchers.IO) {
                    CutoutHelper.instance.createCutoutLayerWithDefaults(
                        imageUri = item.imageUri,
                        shadowResult = result,
                    )
                } ?: return
                onCutoutEnd(coLayer, item.position)
            }

            is UiState.Failure -> {
                // This is true only for FileValidationException. Any other failure passes false.
                val isInvalid =
                    state.error is FileValidationException
                callback(isInvalid)
            }

            is UiState.Loading -> {
                // Progress forwards state.size and the item's uniqueId to sizeUpdater.
                val size = state.size
                val uniqueId = item.uniqueId
                sizeUpdater(size, uniqueId)
            }

            else -> {}
        }
    }
}
