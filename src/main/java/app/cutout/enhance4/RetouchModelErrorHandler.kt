package app.cutout.enhance4

import app.cutout.callbacks.ForceLoginErrorCallback
import kotlinx.coroutines.flow.FlowCollector

class RetouchModelErrorHandler(
    private val callback: ForceLoginErrorCallback
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    /**
     * Emits nothing. The error goes on to the callback.
     */
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        callback(error)
    }
}
