package raldera

import kotlinx.coroutines.flow.FlowCollector
import app.state.UiState

/** Marks the deletion as finished once its flow completes. */
class DeleteImageFailureHandler(private val viewModel: AIImageHistoryViewModel) {

    /**
     * Runs after success or failure alike, so Finish replaces any earlier Error or result.
     */
    suspend operator fun invoke(collector: FlowCollector<Boolean>, error: Throwable?) {
        viewModel.deleteState.value = UiState.Finish(null)
    }
}
