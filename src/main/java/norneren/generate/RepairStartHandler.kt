/*
 * Puts resultState into the loading state when a repair starts.
 */
package norneren.generate

import app.state.UiState

class RepairStartHandler(private val viewModel: NorneRenViewModel) {

    suspend fun handle() {
        viewModel.resultState.value = UiState.LoadingStateFlow(null)
    }

}
