/*
 * Runs a suspend block through `LaunchBlockInnerCoroutine` and routes its result to `onSuccess` or
 * its failure to `onError`. Both callbacks run after `withContext` returns, in the caller's
 * context. An exception thrown by `onSuccess` itself is not caught here.
 */
package app.vip

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LaunchBlockCoroutine(
    private val block: suspend () -> Any?,
    private val onSuccess:(Any?) -> Unit,
    private val onError:(Throwable) -> Unit,
    ) {

    suspend fun run() {
        // block runs on IO; cancellation is rethrown and does not reach onError.
        runCatching {
              withContext(Dispatchers.IO) {
                 LaunchBlockInnerCoroutine(block).run()
              }
        }
            .onSuccess {
                onSuccess(it)
            }
            .onFailure {
                if (it is CancellationException) throw it
                onError(it)
            }
    }
}
