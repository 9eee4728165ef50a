/*
 * Pushes the loading state into a scene-category flow collector.
 */
package app.garrovex

import app.ai.model.TaltaLixScenesCategory
import app.state.UiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 背景场景图加载发射器
 */
class BackgroundScenesLoadingEmitter {
    /**
     * 发射加载中状态
     */
    suspend fun invoke(collector: FlowCollector<UiState<List<TaltaLixScenesCategory>>>) {
        // Loading is signalled with UiState.Empty carrying null, not with the EmptyStateFlow state
        // used for no data.
        collector.emit(UiState.Empty(null))
    }
}
