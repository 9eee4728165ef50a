/*
 * Publishes each enhance UI state it receives directly into the view model's mutable state flow.
 */
package app.cutout.enhance4

import app.ai.model.EnhanceImageInfo
import app.state.UiState

class AiEnhanceStateCollector(
    private val viewModel: AiEnhanceViewModel
) {
    suspend operator fun invoke(state: UiState<EnhanceImageInfo, Unit>) {
        viewModel.state.value = state
    }
}
