/*
 * Emits one UiState.Empty with a null payload into the collector.
 */
package app.cutout

import kotlinx.coroutines.flow.FlowCollector
import app.state.UiState

internal suspend fun FlowCollector<UiState<*>>.generateImageBackgroundFinallyFlow() {
    emit(UiState.Empty(null))
}
