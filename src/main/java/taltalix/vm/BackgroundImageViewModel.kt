package taltalix.vm

import androidx.lifecycle.viewModelScope
import app.bitmap3.AppUtils
import appcontext.AppContextHolder
import app.user.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import layers.SaveState
import viewmodel.BaseViewModel

/** The preview's generation state, which the screen's generation writes, and the save of a picture to the gallery. */
class BackgroundImageViewModel : BaseViewModel() {

    val generateState = MutableStateFlow<GenerateState>(GenerateState.Idle)

    private val _saveState = MutableStateFlow<SaveState>(SaveState.Idle)
    val saveState: StateFlow<SaveState> = _saveState

    /** Downloads the picture at [url] into the gallery; Success carries the gallery entry's uri. */
    fun save(url: String) {
        flow<SaveState> {
            val uri = AppUtils.downloadImageToUri(
                AppContextHolder.getInstance().context, url, UserManager.getInstance().norlaNexEnabled
            ) ?: throw IllegalStateException("Download image failed: $url")
            emit(SaveState.Success(uri.toString()))
        }
            .flowOn(Dispatchers.IO)
            .onStart { emit(SaveState.Saving) }
            .catch { emit(SaveState.Error(it)) }
            .onEach { _saveState.value = it }
            .launchIn(viewModelScope)
    }
}
