/*
 * Holds the shared enhancement service and the batch state for one screen: writers set
 * enhanceState, observers read stateFlow, and clearing the model calls cancel on the service's
 * uploader when there is one.
 */
package app.cutout.enhance4

import androidx.lifecycle.viewModelScope
import cutout.CutoutSdk
import app.cutout.state.LorroVexState
import app.cutout.state.LorroVexState.LorroVexProgress
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import viewmodel.BaseViewModel

class BatchEnhanceViewModel : BaseViewModel() {
    val enhanceService by lazy { CutoutSdk() }

    val enhanceState: MutableStateFlow<LorroVexState> = MutableStateFlow(LorroVexProgress(enhanceImageBitmaps = null, netState = -1, needVip = 0))
    /**
     * Shared eagerly with no replay, so a collector that joins late sees only the states set after
     * it subscribes.
     */
    val stateFlow: SharedFlow<LorroVexState> = enhanceState.shareIn(viewModelScope, SharingStarted.Eagerly, 0)

    override fun onCleared() {
        super.onCleared()
        enhanceService.uploader?.cancel()
    }
}
