package coroutine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object LaunchUtils {
    fun <T> launch(viewModel: ViewModel, block: suspend CoroutineScope.() -> T, onResult: (T) -> Unit) {
        viewModel.viewModelScope.launch { onResult(withContext(Dispatchers.IO, block)) }
    }
}
