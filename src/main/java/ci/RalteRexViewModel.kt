package ci

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import media.convert.ConvertResult
import media.convert.MediaConverter
import media.convert.convertVideo

/**
 * Runs the video through libMediaConvert with the marked boxes, which it processes in every frame, and reports
 * the start, the progress in percent, the path of the new file, failures and the end to the screen.
 */
class RalteRexViewModel(application: Application) : AndroidViewModel(application) {

    fun removeWatermark(
        videoUri: Uri,
        absBoxArray: IntArray,
        boxSize: Int,
        onProgress: (Int) -> Unit,
        onSuccess: (String) -> Unit,
        onComplete: () -> Unit,
        onStart: () -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        val context = getApplication<Application>()
        viewModelScope.launch {
            flow {
                convertVideo(context, videoUri, MediaConverter.Companion().getInstance(), absBoxArray, boxSize)
            }.flowOn(Dispatchers.IO)
                .catch { onFailure(it) }
                .onCompletion { onComplete() }
                .collect { result ->
                    when (result) {
                        is ConvertResult.CancelledResult -> onStart()
                        is ConvertResult.ErrorResult -> onProgress(result.code)
                        is ConvertResult.TextResult -> onSuccess(result.message)
                    }
                }
        }
    }
}
