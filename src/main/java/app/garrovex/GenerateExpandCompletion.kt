/*
 * Resets the background state to empty, which is also its starting value.
 */
package app.garrovex

import app.state.UiState

class GenerateExpandCompletion(private val viewModel: TaltaLixGeneratorViewModel) {
    suspend operator fun invoke() {
        viewModel.backgroundState.value = UiState.EmptyStateFlow(null)
    }
}
