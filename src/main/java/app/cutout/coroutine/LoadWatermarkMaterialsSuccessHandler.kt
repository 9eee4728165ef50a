/*
 * Wraps the received list in Result.Success and stores it in the view model's cutout state.
 */
package app.cutout.coroutine

import app.result2.Result

class LoadWatermarkMaterialsSuccessHandler(private val viewModel: ClearMaterialViewModel) {
    suspend operator fun invoke(data: List<*>) {
        viewModel.cutoutState.value = Result.Success(data)
    }
}
