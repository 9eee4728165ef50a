/*
 * Sends a flow error to the view model's cutout state as Result.Error and does not touch the
 * collector.
 */
package app.cutout.coroutine

import app.result2.Result
import kotlinx.coroutines.flow.FlowCollector

class LoadWatermarkMaterialsErrorHandler(private val viewModel: ClearMaterialViewModel) {
    suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        viewModel.cutoutState.value = Result.Error(error)
    }
}
