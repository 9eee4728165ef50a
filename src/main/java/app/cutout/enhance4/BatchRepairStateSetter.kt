package app.cutout.enhance4

import app.cutout.enhance.state.LorroVexState

/**
 * Publishes a batch repair state by replacing the view model's current enhance state.
 */
internal suspend fun BatchEnhanceViewModel.setBatchRepairState(state: LorroVexState) {
    enhanceState.value = state
}
