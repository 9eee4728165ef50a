/*
 * Sets the view model's state to Failure, wrapping Result.failure of the throwable; the collector
 * is ignored and nothing is rethrown.
 */
package app.cutout.enhance4

import app.state.UiState
import kotlinx.coroutines.flow.FlowCollector

class StartAiEnhanceErrorHandler(
    val viewModel: AiEnhanceViewModel
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<*>, e: Throwable) {
        viewModel.state.value = UiState.Failure(Result.failure(e))
    }
}
