/*
 * Resets resultState to the empty state, clearing any earlier repair result.
 */
package norneren.generate

import app.state.UiState

class RepairEmptyHandler(private val viewModel: NorneRenViewModel) {

    suspend fun handle() {
        viewModel.resultState.value = UiState.EmptyStateFlow(null)
    }

}
