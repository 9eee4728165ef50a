/*
 * Holds the enhance state in a mutable flow that the handlers write to, and exposes it read-only
 * as uiState.
 */
package app.cutout.enhance4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ai.model.EnhanceImageInfo
import app.state.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class AiEnhanceViewModel : ViewModel() {
    val state = MutableStateFlow<UiState<EnhanceImageInfo, Unit>>(UiState.Empty())
    /**
     * Eager sharing starts collecting when the view model is created, so uiState follows state
     * until viewModelScope is cancelled.
     */
    val uiState = state.stateIn(viewModelScope, SharingStarted.Eagerly, UiState.Empty())
}
