/*
 * Publishes each incoming UiState unchanged to CutoutViewModel's cutoutStateFlow.
 */
package app.cutout.coroutine

import app.state.UiState

class LoadNewTemplateResultContinuation(
    private val viewModel: CutoutViewModel
) {

    operator fun invoke(state: UiState<Any>) {
        viewModel.cutoutStateFlow.value = state
    }
}
