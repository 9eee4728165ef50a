/*
 * Whatever cause it receives, with or without one, this sets the clear-material view model's
 * watermark state to Result.Loading.
 */
package app.cutout.coroutine

import app.result2.Result
import kotlinx.coroutines.flow.FlowCollector

class DeleteWatermarkFailureHandler(private val viewModel: ClearMaterialViewModel) {
    suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable?) {
        viewModel.watermarkState.value = Result.Loading
    }
}
