package cutout.painting

import app.state.UiState

class StartAiPaintingError(
    val error: Throwable,
    val viewModel: AiPaintingViewModel
) {

    fun run() {
        // Throwables that are not Exceptions get wrapped, so Failure always receives an Exception.
        viewModel.stateFlow.value =
            UiState.Failure(
                error as? Exception ?: Exception(error)
            )
    }
}
