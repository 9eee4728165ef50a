package cutout.painting

import app.state.UiState

class StartAiPaintingFinally(
    val viewModel: AiPaintingViewModel
) {

    operator fun invoke() {
        // Overwrites whatever state came before, including Failure, with Empty(null).
        viewModel.stateFlow.value =
            UiState.Empty(null)
    }
}
