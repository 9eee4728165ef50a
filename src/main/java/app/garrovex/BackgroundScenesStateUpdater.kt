/*
 * Writes a scene-category UI state into the view model's generatedState.
 */
package app.garrovex

import app.ai.model.TaltaLixScenesCategory
import app.state.UiState

/**
 * 背景场景图状态更新器
 */
class BackgroundScenesStateUpdater(private val viewModel: TaltaLixGeneratorViewModel) {

    /**
     * 更新状态
     */
    suspend fun invoke(uiState: UiState<List<TaltaLixScenesCategory>>) {
        // Replaces the current value outright, so the last call wins.
        viewModel.generatedState.value = uiState
    }
}
