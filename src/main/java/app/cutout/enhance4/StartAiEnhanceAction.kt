/*
 * Sets the view model's state to EmptyStateFlow(null) when invoked and ignores the collector,
 * whatever its element type.
 */
package app.cutout.enhance4

import app.state.UiState
import kotlinx.coroutines.flow.FlowCollector

class StartAiEnhanceAction(
    val viewModel: AiEnhanceViewModel
) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<*>) {
        viewModel.state.value = UiState.EmptyStateFlow(null)
    }
}
