package app.cutout.coroutine

import app.cutout.support.ResourceSupplier
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles the action to be performed when text validation starts.
 *
 * This class is responsible for initiating the text validation process.
 *
 * @property onStart Function to be called when validation starts.
 */
class TextValidateAction(private val onStart: ResourceSupplier) {

    /**
     * Invokes the action to be taken when text validation starts.
     *
     * This function triggers the onStart callback to initiate the validation process.
     */
    suspend fun collect(collector: FlowCollector<*>) {
        // Runs onStart once per call. The collector is not used and nothing is emitted to it.
        onStart()
    }
}
