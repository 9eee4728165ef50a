package app.cutout.coroutine

import cutout.dialog.ApplyFontAction
import app.cutout.support.SwitchSupplier
import app.exception.FileValidationException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles errors that occur during text validation processes.
 *
 * This class is responsible for processing errors and invoking the appropriate
 * error handling callbacks based on the type of error encountered.
 *
 * @property onNetworkError Callback function to be invoked when a network error occurs.
 * @property onOtherError Callback function to be invoked when any other error occurs.
 */
class TextValidateErrorHandler(
    private val onNetworkError: SwitchSupplier,
    private val onOtherError: ApplyFontAction,
) {

    /**
     * Invokes an error handling callback based on the type of error encountered.
     *
     * @param throwable The throwable error that occurred during text validation.
     */
    suspend fun handle(collector: FlowCollector<*>, throwable: Throwable) {
        // A non-Exception throwable is wrapped as a plain Exception, so it never matches
        // FileValidationException and always reaches onOtherError.
        when ((throwable as? Exception) ?: Exception(throwable)) {
            is FileValidationException -> onNetworkError()
            else -> onOtherError()
        }
    }
}
