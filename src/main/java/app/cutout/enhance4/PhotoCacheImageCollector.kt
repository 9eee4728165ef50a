/*
 * Wraps each cached image info it receives in a Success state and publishes it to the view model.
 */
package app.cutout.enhance4

import app.ai.model.EnhanceImageInfo
import app.state.UiState

class PhotoCacheImageCollector(
    private val viewModel: PhotoEnhanceViewModel
) {
    suspend operator fun invoke(imageInfo: EnhanceImageInfo) {
        viewModel.enhanceStateFlow.value = UiState.Success(imageInfo)
    }
}
