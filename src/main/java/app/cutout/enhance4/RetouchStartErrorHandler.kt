package app.cutout.enhance4

import app.bitmap2.CacheInfo
import app.cutout.enhance2.PhotoEnhanceErrorHandler
import kotlinx.coroutines.flow.FlowCollector

class RetouchStartErrorHandler(
    val errorHandler: PhotoEnhanceErrorHandler
) : suspend (FlowCollector<CacheInfo>, Throwable) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<CacheInfo>, throwable: Throwable) {
        // The error goes on to the handler. The collector is unused.
        errorHandler(throwable)
    }
}
