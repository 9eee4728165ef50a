/*
 * Sets the view model's cutout state to Result.Empty and emits nothing to the collector it
 * receives.
 */
package app.cutout.coroutine

import app.result2.Result
import kotlinx.coroutines.flow.FlowCollector

class LoadWatermarkMaterialsStartHandler(private val viewModel: ClearMaterialViewModel) {
    suspend operator fun invoke(collector: FlowCollector<*>) {
        viewModel.cutoutState.value = Result.Empty
    }
}
