package app.idphoto

import androidx.lifecycle.viewModelScope
import app.core.FlowUtils
import app.state.UiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import viewmodel.BaseViewModel

class EditIDPhotoViewModel : BaseViewModel() {
    /**
     * Starts at Progress(0), which the result handler treats as a no-op.
     */
    val resultState = MutableStateFlow<UiState<*>>(UiState.Progress<Any>(0))
    // StateFlow result
    val resultFlow: StateFlow<*> = FlowUtils.stateIn(resultState, viewModelScope, rm.k1_2(), 0)
    /**
     * TimeoutTimer cancels this job; while it is null, the timeout cancels nothing.
     */
    var enhanceJob: Job? = null
    // Set once the enhance flow has completed; checked by the timeout timer
    var resultReceived = false
}
