/*
 * Publishes Result.Success with the stored material index to the view model's watermark state,
 * whatever the success flag is.
 */
package app.cutout.coroutine

import app.result2.Result

class DeleteWatermarkMaterialHandler(
    private val viewModel: ClearMaterialViewModel,
    private val materialIndex: Int,
) {
    suspend operator fun invoke(success: Boolean) {
        viewModel.watermarkState.value = Result.Success(materialIndex)
    }
}
