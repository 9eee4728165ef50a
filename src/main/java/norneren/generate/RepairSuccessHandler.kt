/*
 * Publishes a finished repair's cached bitmap to resultState as the success state.
 */
package norneren.generate

import app.cutout4.BitmapCache
import app.state.UiState

class RepairSuccessHandler(private val viewModel: NorneRenViewModel) {

    suspend fun handle(data: BitmapCache) {
        viewModel.resultState.value = UiState.SuccessStateFlow(data)
    }

}
