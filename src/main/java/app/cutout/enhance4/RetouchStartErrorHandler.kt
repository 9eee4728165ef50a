package app.cutout.enhance4

import app.bitmap2.CacheInfo
import app.cutout.enhance2.PhotoEnhanceErrorHandler
import kotlinx.coroutines.flow.FlowCollector

class RetouchStartErrorHandler(
    val viewModel: PhotoEnhanceErrorHandler
) : suspend (FlowCollector<CacheInfo>, Throwable) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<CacheInfo>, throwable: Throwable) {
        // The error reaches the handler as a failed Result. The collector is unused.
        viewModel(Result.failure(throwable))
    }
}
