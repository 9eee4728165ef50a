/*
 * Sets the view model's enhance state to EmptyStateFlow(null) when invoked and ignores the
 * collector it receives.
 */
package app.cutout.enhance4

import app.ai.model.EnhanceImageInfo
import app.state.UiState
import kotlinx.coroutines.flow.FlowCollector

class CacheImageStartAction(
    val viewModel: PhotoEnhanceViewModel
) : suspend (FlowCollector<EnhanceImageInfo>) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<EnhanceImageInfo>) {
        viewModel.enhanceStateFlow.value = UiState.EmptyStateFlow(null)
    }
}
