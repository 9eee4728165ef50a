package app.cutout.enhance4

import app.bitmap2.CacheInfo
import app.cutout.callbacks.ForceLoginErrorCallback
import kotlinx.coroutines.flow.FlowCollector

class RetouchModelErrorHandler(
    private val callback: ForceLoginErrorCallback
) {
    /**
     * Emits nothing. The error reaches the callback wrapped in Result.failure.
     */
    suspend operator fun invoke(collector: FlowCollector<CacheInfo>, error: Throwable) {
        callback(Result.failure(error))
    }
}
