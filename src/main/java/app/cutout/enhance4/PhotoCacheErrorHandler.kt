/*
 * When loading the cached photo fails, this handler resets the view model's enhance state to
 * Empty.
 */
package app.cutout.enhance4

import app.ai.model.EnhanceImageInfo
import app.state.UiState
import kotlinx.coroutines.flow.FlowCollector

class PhotoCacheErrorHandler(
    private val viewModel: PhotoEnhanceViewModel
) {
    suspend operator fun invoke(
        flowCollector: FlowCollector<EnhanceImageInfo>,
        throwable: Throwable
    ) {
        viewModel.enhanceStateFlow.value = UiState.Empty()
    }
}
