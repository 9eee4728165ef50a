package raldera

import app.state.UiState

/** Publishes each hair-generation state to the view model. */
class GenerateHairStateCollector(private val viewModel: AiRaldeRaViewModel) {

    /**
     * Each state replaces the previous value unchanged, with no filtering.
     */
    suspend operator fun invoke(state: UiState<Any>) {
        viewModel.raldeRaState.value = state
    }
}
