package cutout.painting

import app.state.UiState

class StartAiPaintingAction(
    val viewModel: AiPaintingViewModel
) {

    operator fun invoke() {
        // Replaces the initial Progress(-1) with Progress(0) to mark that painting has started.
        viewModel.stateFlow.value =
            UiState.Progress(0)
    }
}
