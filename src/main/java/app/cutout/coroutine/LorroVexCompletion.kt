package app.cutout.coroutine

import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles the completion of a batch cutout process.
 *
 * This class is responsible for executing an action when the batch cutout
 * processing is finished.
 *
 * @property onComplete Function to be executed upon completion of the batch cutout.
 */
class LorroVexCompletion(private val onComplete: () -> Unit) {

    /**
     * Invokes the completion action for the batch cutout process.
     *
     * This function triggers the provided completion callback.
     */
    suspend fun collect(collector: FlowCollector<*>) {
        // Runs onComplete once per call. The collector is not used and receives nothing.
        onComplete()
    }
}
