/*
 * Sets the view model's raldeRaState to a Start value with no payload each time it is invoked.
 */
package raldera

import kotlinx.coroutines.flow.FlowCollector
import app.state.UiState

/** Marks hair generation as started. */
class GenerateHairFlow(private val viewModel: AiRaldeRaViewModel) {

    suspend operator fun invoke(collector: FlowCollector<*>) {
        viewModel.raldeRaState.value = UiState.Start(null)
    }
}
