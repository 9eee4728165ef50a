/*
 * Sets the cutout view model's watermark state flow to a new Result.Empty and does not use the
 * collector.
 */
package app.cutout.coroutine

import app.result2.Result
import kotlinx.coroutines.flow.FlowCollector

class SaveWatermarkStateStartHandler(private val viewModel: CutoutViewModel) {
    suspend operator fun invoke(collector: FlowCollector<*>) {
        viewModel.watermarkStateFlow.value = Result.Empty()
    }
}
