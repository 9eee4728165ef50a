/*
 * Sets the view model's cutout state to Result.Loading for any call, with or without a cause.
 */
package app.cutout.coroutine

import app.result2.Result
import kotlinx.coroutines.flow.FlowCollector

class LoadWatermarkMaterialsFailureHandler(private val viewModel: ClearMaterialViewModel) {
    suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable?) {
        viewModel.cutoutState.value = Result.Loading
    }
}
