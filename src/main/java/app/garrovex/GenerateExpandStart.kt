/*
 * Marks the background state as loading, with no data attached.
 */
package app.garrovex

import app.state.UiState

class GenerateExpandStart(private val viewModel: TaltaLixGeneratorViewModel) {
    suspend operator fun invoke() {
        viewModel.backgroundState.value = UiState.Loading(null)
    }
}
