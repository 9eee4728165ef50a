package raldera

import kotlinx.coroutines.flow.FlowCollector
import app.state.UiState

/** Reports a failed deletion with the error's message. */
class DeleteImageErrorHandler(private val viewModel: AIImageHistoryViewModel) {

    suspend operator fun invoke(collector: FlowCollector<Boolean>, error: Throwable) {
        error.printStackTrace()
        // Only the message survives, and it may be null; the original exception is dropped.
        viewModel.deleteState.value = UiState.Error(Exception(error.message))
    }
}
