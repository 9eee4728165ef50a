package app.cutout.coroutine

import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles the error state for the Single Cutout Handler.
 *
 * This class is responsible for processing and responding to error states
 * during the cutout operation.
 *
 * @property onError The callback function to handle error state.
 */
class SingleCutoutErrorHandler(private val onError: () -> Unit) {

    /**
     * Handles the error state.
     *
     * @param e The exception that occurred.
     */
    suspend fun handle(collector: FlowCollector<*>, e: Throwable) {
        // The error and collector are ignored. Any throwable leads to one onError call with no
        // arguments.
        onError()
    }

}
