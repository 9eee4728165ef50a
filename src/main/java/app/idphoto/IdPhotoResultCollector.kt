/*
 * Publishes each received state to the view model's resultState, replacing the previous one.
 */
package app.idphoto

import app.state.UiState

class IdPhotoResultCollector(private val viewModel: EditIDPhotoViewModel) {
    suspend fun emit(state: UiState<*>) {
        viewModel.resultState.value = state
    }
}
