/*
 * Converts any failure during background-scene loading into a Failure state on the same collector.
 */
package app.garrovex

import app.ai.model.TaltaLixScenesCategory
import app.state.UiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 背景场景图错误处理器
 */
class BackgroundScenesErrorHandler {
    /**
     * 错误处理
     */
    suspend fun invoke(
        collector: FlowCollector<UiState<List<TaltaLixScenesCategory>>>,
        throwable: Throwable
    ) {
        // Only the message is kept, so the new Exception loses the original type and stack trace,
        // and a null message stays null.
        collector.emit(UiState.Failure(Exception(throwable.message)))
    }
}
