/*
 * Prints the error's stack trace, then publishes the error as Result.Error in the cutout view
 * model's watermark state flow.
 */
package app.cutout.coroutine

import app.result2.Result
import kotlinx.coroutines.flow.FlowCollector

class SaveWatermarkStateErrorHandler(private val viewModel: CutoutViewModel) {
    suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        error.printStackTrace()
        viewModel.watermarkStateFlow.value = Result.Error(error)
    }
}
