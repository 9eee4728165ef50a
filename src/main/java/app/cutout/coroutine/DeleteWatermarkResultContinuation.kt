/*
 * Marks watermark deletion as finished by setting ClearMaterialViewModel's watermark state to an
 * empty Result.
 */
package app.cutout.coroutine

import app.result2.Result
import kotlinx.coroutines.flow.FlowCollector

class DeleteWatermarkResultContinuation(
    private val viewModel: ClearMaterialViewModel
) {

    operator fun invoke(flowCollector: FlowCollector<*>) {
        viewModel.watermarkState.value = Result.Empty()
    }
}
