/*
 * Stores the received pair as Result.Success in the cutout view model's watermark state flow.
 */
package app.cutout.coroutine

import app.result2.Result

class SaveWatermarkStateSuccessHandler(private val viewModel: CutoutViewModel) {
    suspend operator fun invoke(data: Pair<*, *>) {
        viewModel.watermarkStateFlow.value = Result.Success(data)
    }
}
