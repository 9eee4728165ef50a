package app.cutout

import kotlinx.coroutines.flow.FlowCollector
import app.state.UiState

internal suspend fun FlowCollector<UiState<*>>.generateImageBackgroundStartFlow() {
    // The Start state carries no payload; it is emitted on its own.
    emit(UiState.Start(null))
}
