/*
 * Holds the repair screen's state. resultState carries the repair result and editedState carries a
 * download state, and each is mirrored by an eagerly started read-only StateFlow in
 * viewModelScope. The repair method drives resultState through the Repair handlers, and
 * RepairStateUpdater writes editedState.
 */
package norneren.generate

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.cutout4.BitmapCache
import app.cutout4.ImageResult
import app.state.UiState
import cutout.CutoutSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import viewmodel.BaseViewModel

class NorneRenViewModel : BaseViewModel() {

    val resultState = MutableStateFlow<UiState<BitmapCache>>(UiState.EmptyStateFlow(null))
    val resultFlow = resultState.stateIn(viewModelScope, SharingStarted.Eagerly, UiState.EmptyStateFlow(null))
    val editedState = MutableStateFlow<ImageResult>(ImageResult.Loading)
    val editedFlow = editedState.stateIn(viewModelScope, SharingStarted.Eagerly, ImageResult.Loading)

    /**
     * Repairs [bitmap] (picked from [uri]) at the damage level [mode], 1 slight to 3 severe: the photo repair task's
     * picture, downloaded and cached, ends [resultFlow] in success, and any failure in Failure.
     */
    fun repair(context: Context, uri: Uri, bitmap: Bitmap, mode: Int) {
        // The SDK work, the download and the caching run on Dispatchers.IO. onStart sets the
        // loading state before the first URL, and each emitted bitmap becomes the success state.
        // Because catch comes after onEach, it turns any upstream or handler failure into Failure.
        // Each call starts its own collection and drops the job, so earlier calls keep running and
        // keep writing resultState.
        EditedImageFlow(CutoutSdk.getInstance().norneRen(context, bitmap, uri, mode, "photo-enhancer", null, null))
            .flowOn(Dispatchers.IO)
            .onStart { RepairStartHandler(this@NorneRenViewModel).handle() }
            .onEach { RepairSuccessHandler(this@NorneRenViewModel).handle(it) }
            .catch { RepairErrorHandler(this@NorneRenViewModel).handle(it) }
            .launchIn(viewModelScope)
    }
}
