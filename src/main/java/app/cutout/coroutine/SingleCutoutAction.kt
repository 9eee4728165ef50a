package app.cutout.coroutine

import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles the action to be performed when a single cutout process is initiated.
 *
 * This class is responsible for invoking a provided function when the cutout
 * process begins, allowing for custom actions to be executed at that point.
 *
 * @param onCutoutEnd Function to be called when the cutout process starts.
 */
class SingleCutoutAction(private val onCutoutEnd: () -> Unit) {

    /**
     * Invokes the action for the start of a single cutout process.
     *
     * This function executes the provided callback, allowing for custom actions
     * to be performed at the beginning of the cutout operation.
     */
    suspend fun collect(collector: FlowCollector<*>) {
        // The collector is ignored. Each call runs onCutoutEnd once, with no guard against
        // repeated calls.
        onCutoutEnd()
    }
}
