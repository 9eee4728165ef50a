/*
 * Writes each preview state into the same enhanceState flow that the batch enhance collector sets.
 */
package app.cutout.enhance4

import app.state.LorroVexState

class BatchPreviewStateCollector(private val viewModel: BatchEnhanceViewModel) {
    suspend operator fun invoke(state: LorroVexState) {
        viewModel.enhanceState.value = state
    }
}
