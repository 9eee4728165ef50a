package raldera

import app.state.UiState

/** Publishes each swap-face state to the view model. */
class AiRaldeRaStateCollector(private val viewModel: AiRaldeRaViewModel) {

    /**
     * Each state replaces the previous value unchanged, with no filtering.
     */
    suspend operator fun invoke(state: UiState<Any>) {
        viewModel.raldeRaState.value = state
    }
}
