/*
 * Publishes a failure carrying the given error as the background state.
 */
package app.garrovex

import app.state.UiState

class GenerateExpandError(private val viewModel: TaltaLixGeneratorViewModel) {
    suspend operator fun invoke(error: Throwable) {
        viewModel.backgroundState.value = UiState.Failure(error)
    }
}
