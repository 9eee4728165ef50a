package app.idphoto

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.bitmap3.BitmapHelper
import app.cutout.idPhotoImageFlow
import app.state.UiState
import com.melvovan.drararix.module.cutout.ui.id.EditIDPhotoActivity
import com.pelnemex.common.business.api.AppConfig
import cutout.CutoutSdk
import cutout.ui.callbacks.ProcessingErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

class EditIDPhotoViewModel : BaseViewModel() {
    /**
     * Starts at Progress(0), which the result handler treats as a no-op.
     */
    val resultState = MutableStateFlow<UiState<*>>(UiState.Progress<Any>(0))
    // StateFlow result
    val resultFlow: StateFlow<UiState<*>> =
        resultState.stateIn(viewModelScope, SharingStarted.Eagerly, resultState.value)
    /**
     * TimeoutTimer cancels this job; while it is null, the timeout cancels nothing.
     */
    var enhanceJob: Job? = null
    // Set once the enhance flow has completed; checked by the timeout timer
    var resultReceived = false

    /**
     * Makes the ID photo of the picture at uri at size ("WxH") on the server: its progress, the
     * picture or the failure go to resultState.
     */
    fun startPhotoGeneration(activity: EditIDPhotoActivity, uri: Uri, size: String) {
        // The reachability check resolves the distribution's host, as the cutout's does.
        val host = if (AppConfig.distribution().isMainland) "baidu.com" else "google.com"
        CutoutSdk.getInstance().idPhotoImageFlow(activity, host, uri, size)
            .flowOn(Dispatchers.IO)
            .onEach(IdPhotoResultCollector(this)::emit)
            .launchIn(viewModelScope)
    }

    /**
     * Reports a failed ID photo with the app's error report; onResult gets the message to show.
     */
    fun onProcessError(exception: Exception, onResult: ProcessingErrorHandler) {
        viewModelScope.launch {
            ProcessErrorTask(exception, onResult).run()
        }
    }

    /**
     * Enhances the ID photo on the server: onStart before, onSuccess with the enhanced picture,
     * onComplete after either way, onFailure when it fails or takes more than 15 s.
     */
    fun enhanceIdPhoto(
        activity: EditIDPhotoActivity,
        bitmap: Bitmap,
        onStart: () -> Unit,
        onSuccess: (Bitmap) -> Unit,
        onComplete: () -> Unit,
        onFailure: () -> Unit
    ) {
        val host = if (AppConfig.distribution().isMainland) "baidu.com" else "google.com"
        resultReceived = false
        TimeoutTimer(this).start()
        // The enhance task reads the picture from a file, so it goes to the cache first.
        val uri = BitmapHelper.saveBitmapToCache(activity, bitmap, false)
        enhanceJob = CutoutSdk.getInstance()
            .enhanceFlow(activity, uri, bitmap, null, 1, host, "IDPhoto")
            .flowOn(Dispatchers.IO)
            .onStart { onStart() }
            .onEach { onSuccess(it.resultBitmap) }
            .catch { onFailure() }
            .onCompletion {
                resultReceived = true
                if (it != null) onFailure()
                onComplete()
            }
            .launchIn(viewModelScope)
    }
}
