/*
 * Wraps any hair-generation error except cancellation as the cause of an Error state on the view
 * model.
 */
package raldera

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import app.state.UiState

/** Reports a failed hair generation, ignoring cancellation. */
class GenerateHairErrorHandler(private val viewModel: AiRaldeRaViewModel) {

    suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        // A cancellation returns early, so the state is left untouched.
        if (error is CancellationException) {
            return
        }
        viewModel.raldeRaState.value = UiState.Error(Exception(error))
    }
}
