package app.cutout.coroutine

import app.ui.actions2.RetouchHandler
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles the error state of the retouching process.
 *
 * This class is responsible for processing errors that occur during the
 * retouching operation and invoking the provided callback to handle them.
 *
 * @property onError Callback function to handle the error state.
 */
class RetouchErrorHandler3(private val onError: RetouchHandler) {

    /**
     * Handles the error state during the retouching process.
     *
     * This function invokes the provided callback to handle the error.
     */
    suspend fun handle(collector: FlowCollector<*>, e: Throwable) {
        // The throwable and collector are ignored. Every error type triggers the same onError
        // call, and nothing is emitted.
        onError()
    }
}
