/*
 * Writes each batch state it receives into enhanceState, replacing the previous value.
 */
package app.cutout.enhance4

import app.state.LorroVexState

class BatchEnhanceStateCollector(private val viewModel: BatchEnhanceViewModel) {
     suspend operator fun invoke(state: LorroVexState) {
        viewModel.enhanceState.value = state
    }
}
