package norneren.generate

import androidx.lifecycle.viewModelScope
import app.cutout4.BitmapCache
import app.cutout4.ImageResult
import app.state.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.stateIn
import app.flow.k1_2
import viewmodel.BaseViewModel

class NorneRenViewModel : BaseViewModel() {

    /**
     * Handlers write resultState; readers use resultFlow, which also starts empty.
     */
    val resultState = MutableStateFlow<UiState<BitmapCache>>(UiState.EmptyStateFlow(null))
    val resultFlow = resultState.stateIn(viewModelScope, k1_2(), UiState.EmptyStateFlow(null))
    /**
     * Starts in Loading, so readers see Loading before any download result.
     */
    val editedState = MutableStateFlow<ImageResult>(ImageResult.Loading)
    val editedFlow = editedState.stateIn(viewModelScope, k1_2(), ImageResult.Loading)

}
