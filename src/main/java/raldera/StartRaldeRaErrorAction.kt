/*
 * Publishes a failure to facePortraitState by wrapping error in a new Exception, unless error is a
 * CancellationException, which is silently ignored.
 */
package raldera

import java.util.concurrent.CancellationException
import app.state.UiState

class StartRaldeRaErrorAction(
    private val error: Throwable,
    private val viewModel: AiRaldeRaViewModel
) {
    suspend operator fun invoke() {
        if (error is CancellationException) {
            return
        }
        viewModel.facePortraitState.value = UiState.Failure(Exception(error))
    }
}
