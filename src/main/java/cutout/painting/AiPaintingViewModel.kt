package cutout.painting

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.cutout.model.AiStyleData
import appcontext.AppContextHolder
import com.melvovan.common.cutout.data.ResultImage
import com.pelnemex.common.business.api.AppConfig
import coroutine.LaunchUtils
import cutout.CutoutSdk
import cutout.aiPaintingFlow
import imageutil.AppActionHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.PaintingRequest
import result.CutoutResult
import viewmodel.BaseViewModel

class AiPaintingViewModel : BaseViewModel() {
    val stateFlow = MutableStateFlow<CutoutResult<List<ResultImage>?>>(CutoutResult.Progress(-1))
    /**
     * Starts as Progress(-1), which the page ignores, and then follows stateFlow.
     */
    val uiState = stateFlow.stateIn(viewModelScope, SharingStarted.Eagerly, CutoutResult.Progress(-1))
    var job: Job? = null

    /**
     * Loads the painting styles off the main thread and hands them to [onLoaded] on it.
     */
    fun init(context: Context, onLoaded: (List<AiStyleData>) -> Unit) {
        viewModelScope.launch {
            onLoaded(withContext(Dispatchers.IO) { loadStyleData(context) })
        }
    }

    /**
     * Runs the text-to-image task: Progress(0) when it starts, then its images or the error, then
     * Idle once it ends either way.
     */
    fun process(context: Context, request: PaintingRequest) {
        val host = if (AppConfig.distribution().isMainland) "baidu.com" else "google.com"
        job = aiPaintingFlow(CutoutSdk.getInstance(), context, host, request)
            .flowOn(Dispatchers.IO)
            .onStart { StartAiPaintingAction(this@AiPaintingViewModel)() }
            .onEach { StartAiPaintingCollector(this@AiPaintingViewModel).collect(it) }
            .catch { StartAiPaintingError(it, this@AiPaintingViewModel).run() }
            .onCompletion { StartAiPaintingFinally(this@AiPaintingViewModel)() }
            .launchIn(viewModelScope)
    }

    fun cancel() {
        job?.cancel()
    }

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
        LaunchUtils.launch(this, {
            AppActionHelper.saveToGallery(AppContextHolder.get().application, imageUrl, false, 0)
        }, { onComplete() }, SaveFailedToast(context))
    }
}
