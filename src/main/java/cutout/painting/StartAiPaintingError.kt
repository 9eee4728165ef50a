package cutout.painting

import result.CutoutResult

class StartAiPaintingError(
    val error: Throwable,
    val viewModel: AiPaintingViewModel
) {

    fun run() {
        // Throwables that are not Exceptions get wrapped, so Error always receives an Exception.
        viewModel.stateFlow.value =
            CutoutResult.Error(
                error as? Exception ?: Exception(error)
            )
    }
}
