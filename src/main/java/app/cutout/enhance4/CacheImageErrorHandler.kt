/*
 * Prints the stack trace, then sets the view model's enhance state to Failure, wrapping the
 * throwable in a new Exception; the collector is not used.
 */
package app.cutout.enhance4

import app.ai.model.EnhanceImageInfo
import app.state.UiState
import kotlinx.coroutines.flow.FlowCollector

class CacheImageErrorHandler(
    val viewModel: PhotoEnhanceViewModel
) : suspend (FlowCollector<EnhanceImageInfo>, Throwable) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<EnhanceImageInfo>, e: Throwable) {
        e.printStackTrace()
        viewModel.enhanceStateFlow.value = UiState.Failure(Exception(e))
    }
}
