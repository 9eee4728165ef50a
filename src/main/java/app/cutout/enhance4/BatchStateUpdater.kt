/*
 * Copies each batch state into the view model's enhanceState, replacing the previous value.
 */
package app.cutout.enhance4

import app.cutout.state.LorroVexState

class BatchStateUpdater(private val viewModel: BatchEnhanceViewModel) {
    suspend operator fun invoke(enhanceResult: LorroVexState) {
        viewModel.enhanceState.value = enhanceResult
    }
}
