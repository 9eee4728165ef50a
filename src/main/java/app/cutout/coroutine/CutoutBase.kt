package app.cutout.coroutine

import androidx.lifecycle.viewModelScope
import app.cutout.StartVerifyTextFlow
import cutout.CutoutSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import viewmodel.BaseViewModel

/**
 * The text input sheet's view model: it checks a text on the server before the text is used.
 */
class CutoutBase : BaseViewModel() {

    /**
     * Sends the text to the server's moderation: onStart when it starts, then onSuccess when the
     * text passes, onFailure when it does not or the request fails.
     */
    fun checkText(text: String, onStart: () -> Unit, onSuccess: () -> Unit, onFailure: () -> Unit) {
        flow<Boolean> { StartVerifyTextFlow(CutoutSdk.getInstance(), text).invoke(this) }
            .flowOn(Dispatchers.IO)
            .onStart { onStart() }
            .onEach { passed -> if (passed) onSuccess() else onFailure() }
            .catch { onFailure() }
            .launchIn(viewModelScope)
    }
}
