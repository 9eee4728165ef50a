package raldera

import kotlinx.coroutines.flow.FlowCollector
import app.state.UiState

/** Marks the swap-face request as finished once its flow completes. */
class AiRaldeRaErrorCollector(private val viewModel: AiRaldeRaViewModel) {

    /**
     * Runs on normal completion (null error) and on failure alike, always ending in Finish.
     */
    suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable?) {
        viewModel.raldeRaState.value = UiState.Finish(null)
    }
}
