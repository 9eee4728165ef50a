package raldera

import app.state.UiState

/** Publishes the deletion result to the view model. */
class DeleteImageResultCollector(private val viewModel: AIImageHistoryViewModel) {

    /**
     * A false result is still published as Success; observers must check the value.
     */
    suspend operator fun invoke(deleted: Boolean) {
        viewModel.deleteState.value = UiState.Success(deleted)
    }
}
