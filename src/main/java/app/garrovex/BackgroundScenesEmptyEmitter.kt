/*
 * Pushes a no-data state into a scene-category flow collector.
 */
package app.garrovex

import app.ai.model.TaltaLixScenesCategory
import app.state.UiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 背景场景图空数据发射器
 */
class BackgroundScenesEmptyEmitter {
    /**
     * 发射空数据状态
     */
    suspend fun invoke(collector: FlowCollector<UiState<List<TaltaLixScenesCategory>>>) {
        // Sends EmptyStateFlow with no payload, which is a different state type from the one the
        // loading emitter sends.
        collector.emit(UiState.EmptyStateFlow(null))
    }
}
