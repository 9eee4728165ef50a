/*
 * Adapts a RetouchFailureCallback to the suspend (collector, throwable) shape used by a flow
 * catch; the collector is ignored and only the throwable is passed on.
 */
package app.cutout.coroutine

import app.bitmap2.CacheInfo
import app.cutout.callbacks.RetouchFailureCallback
import kotlinx.coroutines.flow.FlowCollector

class RetouchErrorHandler(
    private val errorHandler: RetouchFailureCallback
) : suspend (FlowCollector<CacheInfo>, Throwable) -> Unit {

    override suspend operator fun invoke(
        collector: FlowCollector<CacheInfo>,
        throwable: Throwable
    ) {
        errorHandler(throwable)
    }
}
