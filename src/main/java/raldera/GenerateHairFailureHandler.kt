package raldera

import kotlinx.coroutines.flow.FlowCollector
import app.state.UiState

/** Marks hair generation as finished once its flow completes. */
class GenerateHairFailureHandler(private val viewModel: AiRaldeRaViewModel) {

    /**
     * Runs after success or failure alike, so Finish replaces any earlier Error or result.
     */
    suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable?) {
        viewModel.raldeRaState.value = UiState.Finish(null)
    }
}
