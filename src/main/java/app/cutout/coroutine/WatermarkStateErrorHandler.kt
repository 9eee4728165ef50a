package app.cutout.coroutine

import app.result2.Result
import kotlinx.coroutines.flow.FlowCollector

class WatermarkStateErrorHandler(private val viewModel: CutoutViewModel) {
    // Resets the watermark state when the flow fails
    suspend operator fun invoke(collector: FlowCollector<*>, e: Throwable) {
        // The exception and collector are ignored; every failure leads to the same Empty state.
        viewModel.watermarkState.value = Result.Empty()
    }
}
