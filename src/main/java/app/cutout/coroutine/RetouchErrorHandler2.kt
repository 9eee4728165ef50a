package app.cutout.coroutine

import app.result2.Result
import app.cutout.callbacks.CutoutMultiStepCallback

/**
 * Error handler for the AI retouch process
 * Invokes callback with Result.Error
 */
class RetouchErrorHandler2(
    private val onResult: CutoutMultiStepCallback
) {
    suspend fun handle(error: Throwable) {
        // The throwable is wrapped and passed on, never rethrown here.
        onResult(Result.Error(error))
    }
}
