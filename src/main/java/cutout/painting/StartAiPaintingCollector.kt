package cutout.painting

import app.state.UiState

class StartAiPaintingCollector(
    val viewModel: AiPaintingViewModel
) {

    fun collect(state: UiState<Any?>) {
        // Each collected state overwrites the previous one, so only the latest is kept.
        viewModel.stateFlow.value = state
    }
}
