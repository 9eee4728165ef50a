package app.cutout.enhance4

import app.cutout.enhance2.EmptyEnhanceAction
import kotlinx.coroutines.flow.FlowCollector

class PhotoRetouchErrorHandler(
    private val host: EmptyEnhanceAction?
): suspend (FlowCollector<*>, Throwable?) -> Unit {
    /**
     * Emits nothing into flowCollector and does not rethrow throwable.
     */
    override suspend fun invoke(flowCollector: FlowCollector<*>, throwable: Throwable?) {
        // The error is ignored here; the result handler has reported it.
    }
}
