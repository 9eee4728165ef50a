/*
 * Routes an enhance UiState to the caller's callbacks: progress is ignored, a success passes its
 * Pair value to onSuccess, and a failure is logged and passed to onError with code 0.
 */
package app.idphoto

import app.state.UiState
import cutout.ui.callbacks.EnhanceErrorCallback
import cutout.ui.callbacks.ResultConsumer
import payment.google.LogUtil
import com.pelnemex.common.logger.Logger

class EnhancePhotoResultHandler(
    private val viewModel: EditIDPhotoViewModel,
    private val onSuccess: ResultConsumer,
    private val onError: EnhanceErrorCallback
) {
    suspend operator fun invoke(state: UiState<*>) {
        val tag = viewModel.simpleName
        when (state) {
            is UiState.Progress -> { /* no-op */ }
            is UiState.Success -> {
                // A null value returns without calling onSuccess, and a value that is not a Pair
                // throws a ClassCastException.
                val result = state.value as Pair<*, *>? ?: return
                Logger.d(tag, "enhance id photo success")
                onSuccess.invoke(result)
            }
            is UiState.Failure -> {
                LogUtil.logError(tag, StringBuilder("enhance id photo error: "), state.error)
                // A throwable that is not an Exception is wrapped, so onError gets an Exception.
                val exception = state.error as? Exception ?: Exception(state.error)
                onError.invoke(0, exception)
            }
            else -> {}
        }
    }
}
