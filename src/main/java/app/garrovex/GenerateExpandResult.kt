/*
 * Publishes one result as a one-item success list, and only after setting that state requests a
 * free-trial point.
 */
package app.garrovex

import app.state.UiState
import app.user.FreeTrialManager

class GenerateExpandResult(private val viewModel: TaltaLixGeneratorViewModel) {
    suspend operator fun invoke(result: String) {
        viewModel.backgroundState.value = UiState.Success(listOf(result))

        FreeTrialManager.getInstance().requestFreeTrialPoint()
    }
}
