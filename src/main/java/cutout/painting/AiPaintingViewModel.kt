package cutout.painting

import android.content.Context
import androidx.lifecycle.viewModelScope
import appcontext.AppContextHolder
import base.BaseViewModel
import imageutil.AppActionHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import uistate.CutoutResult
import viewmodel.launch

internal class AiPaintingViewModel : BaseViewModel() {
    private val styleState = MutableStateFlow<CutoutResult>(CutoutResult.Progress(-1))
    /**
     * Until the eager collection delivers Progress(-1) from styleState, uiState holds the initial
     * value 0.
     */
    val uiState = styleState.stateIn(viewModelScope, SharingStarted.Eagerly, 0)
    var job: Job? = null

    /**
     * Save image to gallery
     * used [AppActionHelper]
     *
     * @param context  Context
     * @param imageUrl Image url
     */
    fun saveImageToGallery(
        context: Context,
        imageUrl: String,
        onComplete: () -> Unit,
    ) {
        // Saving uses the application context; the passed context serves only the failure toast,
        // which needs an Activity.
        launch({
            AppActionHelper.saveImage(AppContextHolder.instance.getContext().getApplication(),
                imageUrl, false)
        }, { onComplete() }, SaveFailedToast(context))
    }
}
