/*
 * Turns a thrown error into a Failure on hairTemplatesState, keeping only the error's message.
 */
package raldera

import app.state.UiState

class DetectFaceErrorHandler(private val viewModel: AiRaldeRaViewModel) {

    suspend operator fun invoke(error: Throwable) {
        viewModel.hairTemplatesState.value = UiState.Failure(Exception(error.message))
    }
}
