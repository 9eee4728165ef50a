/*
 * Runs a block on the IO dispatcher within a view model's scope. The result is handed to callbacks
 * back on the scope's main-thread dispatcher.
 */
package coroutine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object LaunchUtils {
    fun <T> launch(viewModel: ViewModel, block: suspend CoroutineScope.() -> T, onResult: (T) -> Unit) {
        viewModel.viewModelScope.launch { onResult(withContext(Dispatchers.IO, block)) }
    }

    fun <T> launch(viewModel: ViewModel, block: suspend CoroutineScope.() -> T, onResult: (T) -> Unit, onError: (String) -> Unit) {
        viewModel.viewModelScope.launch {
            val result = runCatching { withContext(Dispatchers.IO, block) }
            // Cancellation is rethrown so the scope can still stop the coroutine. Any other
            // failure reaches onError as its message, or as its toString when there is no message.
            result.onSuccess(onResult).onFailure { if (it is CancellationException) throw it else onError(it.message ?: it.toString()) }
        }
    }
}
