/*
 * Puts the history view model's delete state into a Start value with no payload each time it is
 * invoked.
 */
package raldera

import kotlinx.coroutines.flow.FlowCollector
import app.state.UiState

/** Marks the deletion as started. */
class DeleteImageStartHandler(private val viewModel: AIImageHistoryViewModel) {

    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        viewModel.deleteState.value = UiState.Start(null)
    }
}
