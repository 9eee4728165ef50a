/*
 * Handles a failure in the enhance flow by resetting the view model's state to Empty, replacing
 * any earlier result.
 */
package app.cutout.enhance4

import app.ai.model.EnhanceImageInfo
import app.state.UiState
import kotlinx.coroutines.flow.FlowCollector

class AiEnhanceErrorHandler(
    private val viewModel: AiEnhanceViewModel
) {
    suspend operator fun invoke(
        flowCollector: FlowCollector<UiState<EnhanceImageInfo, Unit>>,
        throwable: Throwable
    ) {
        viewModel.state.value = UiState.Empty()
    }
}
