/*
 * Prints the error's stack trace, then publishes a Failure, which wraps the throwable as its
 * cause, to CutoutViewModel's cutout state.
 */
package app.cutout.coroutine

import app.state.UiState

class LoadNewTemplateErrorContinuation(
    private val viewModel: CutoutViewModel
) {

    operator fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
        viewModel.cutoutStateFlow.value = UiState.Failure(Exception(throwable))
    }
}
