/*
 * Resets facePortraitState to an empty state holding null.
 */
package raldera

import app.state.UiState

class StartRaldeRaAction(private val viewModel: AiRaldeRaViewModel) {
    suspend operator fun invoke() {
        viewModel.facePortraitState.value = UiState.EmptyStateFlow(null)
    }
}
