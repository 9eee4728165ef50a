/*
 * View model holding the enhance screen's result state. mutableState is written by the coroutines
 * in this package, and uiState re-exposes it as a read-only StateFlow shared in viewModelScope.
 */
package app.enhance;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import result.CutoutResult;

public final class AiEnhanceViewModel extends ViewModel {

    public final MutableStateFlow<CutoutResult<?>> mutableState;

    public final StateFlow<CutoutResult<?>> uiState;

    public AiEnhanceViewModel() {
        MutableStateFlow<CutoutResult<?>> stateFlow = StateFlowKt.MutableStateFlow(new CutoutResult.Idle<>(null));
        this.mutableState = stateFlow;
        // Eagerly starts collecting at construction. The Idle passed here is the value uiState
        // holds until the first emission arrives.
        this.uiState = FlowKt.stateIn(stateFlow, ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(),
                new CutoutResult.Idle<>(null));
    }
}
