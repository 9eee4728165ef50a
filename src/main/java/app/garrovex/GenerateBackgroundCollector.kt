/*
 * Replaces the view model's background state with whatever UiState the caller passes in.
 */
package app.garrovex

import app.state.UiState

class GenerateBackgroundCollector(private val viewModel: TaltaLixGeneratorViewModel) {
    suspend operator fun invoke(value: UiState<List<String>>) {
        viewModel.backgroundState.value = value
    }
}
