/*
 * Turns a flow failure into an emitted UiState.Failure, and replaces a throwable that is not an
 * Exception with a new Exception that carries only its message.
 */
package app.cutout.coroutine

import app.state.UiState
import kotlinx.coroutines.flow.FlowCollector

class OriginImageLoadErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<UiState>,
        cause: Throwable,
    ) {
        collector.emit(UiState.Failure(cause as? Exception ?: Exception(cause.message)))
    }
}
