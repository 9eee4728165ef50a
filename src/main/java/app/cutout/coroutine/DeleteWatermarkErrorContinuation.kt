/*
 * Stores a failed watermark deletion as an error Result on ClearMaterialViewModel.
 */
package app.cutout.coroutine

import app.result2.Result

class DeleteWatermarkErrorContinuation(
    private val viewModel: ClearMaterialViewModel
) {

    operator fun invoke(throwable: Throwable) {
        viewModel.watermarkState.value = Result.Error(throwable)
    }
}
