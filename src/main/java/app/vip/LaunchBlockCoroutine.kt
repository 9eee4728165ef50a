package app.vip

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LaunchBlockCoroutine(
    private val block: suspend () -> Any?,
    private val onSuccess:(Any?) -> Unit,
    private val onError:(Throwable) -> Unit,
    ) {

    suspend fun run() {
        // block runs on IO; runCatching also catches cancellation, which then reaches onError.
        runCatching {
              withContext(Dispatchers.IO) {
                 LaunchBlockInnerCoroutine(block).run()
              }
        }
            .onSuccess {
                onSuccess(it)
            }
            .onFailure {
                onError(it)
            }
    }
}
