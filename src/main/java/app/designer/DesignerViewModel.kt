/*
 * Runs two user actions: generating images through a CutoutSdk flow, and saving finished images to
 * the gallery. Generation writes each result it receives into generateState, which generateFlow
 * exposes, and resets that state to Idle when the flow ends. Saving runs as one LaunchUtils job:
 * content URIs are decoded and re-saved as bitmaps, and any other path is handed to
 * AppActionHelper.
 */
package app.designer

import android.content.ContentResolver
import android.content.Context
import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel
import result.CutoutResult
import appcontext.AppContextHolder
import coroutine.LaunchUtils
import app.user.FreeTrialManager
import app.util.ExceptionMapper
import app.file.isNotPng
import com.melvovan.common.cutout.data.AddImageData
import cutout.CutoutSdk
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import imageutil.AppActionHelper
import imageutil.BitmapUtils
import ui.callbacks.ErrorToastCallback
import android.net.Uri
import app.prompt.PromptSuffix
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted

class DesignerViewModel : BaseViewModel() {

    /**
     * Holds the latest generation result; it starts as Idle and returns to Idle after every run,
     * so observers see Idle, then the streamed results, then Idle again.
     */
    private val generateState = MutableStateFlow<CutoutResult<*>>(CutoutResult.Idle(null))
    /**
     * Lazily starts sharing at the first subscriber and keeps sharing until viewModelScope is
     * cancelled.
     */
    val generateFlow = generateState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = CutoutResult.Idle(null)
    )

    private val saveState = MutableStateFlow<CutoutResult<*>>(CutoutResult.Idle(null))
    val saveFlow = saveState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = CutoutResult.Idle(null)
    )

    /**
     * Each call launches its own collection without cancelling an earlier one, so overlapping
     * calls all write into generateState.
     */
    fun startGenerateImage(
        mode: Int,
        prompt: String,
        ratio: String,
        quality: String,
        inputImages: List<AddImageData>
    ) {
        val context = AppContextHolder.get().context
        var sentPrompt = prompt
        // Modes 5 and 6 get PromptSuffix appended unless the prompt already ends with it; other
        // modes send the prompt as given.
        if ((mode == 5 || mode == 6) && !prompt.endsWith(PromptSuffix.get(), false)) {
            sentPrompt += PromptSuffix.get()
        }
        // Mode 6 maps the quality option to a resolution
        val resolution =
            if (mode == 6) if (quality == "higher") "2k" else "1k" else quality
        // For example, mode 6 with quality "higher" sends "2k" and any other quality sends "1k",
        // while mode 3 sends the quality text unchanged; the SDK flow runs upstream on IO.
        CutoutSdk.getInstance().generateImageFlow(
            inputImages,
            sentPrompt,
            resolution,
            mode,
            ratio,
            context
        )
            .flowOn(Dispatchers.IO)
            .catch {
                // Because catch sits before onEach, it only handles errors raised by the
                // generation flow; an exception thrown inside onEach is not turned into Error
                // here.
                generateState.value = CutoutResult.Error(ExceptionMapper.toException(it))
            }
            .onEach { result ->
                generateState.value = result
                // A free-trial point is requested only for Success results, not for progress or
                // Error values.
                if (result is CutoutResult.Success) {
                    FreeTrialManager.getInstance().requestFreeTrialPoint()
                }
            }
            .onCompletion {
                // onCompletion also runs after catch and on cancellation, so Error and Success
                // states are always replaced by Idle in the end.
                generateState.value = CutoutResult.Idle(null)
            }
            .launchIn(viewModelScope)
    }

    fun saveImageToGallery(
        context: Context,
        isAlbum: Boolean,
        imagePaths: List<String>,
        callback: () -> Unit
    ) {
        // An empty list returns before anything is launched, so callback is never invoked.
        if (imagePaths.isEmpty()) return
        // Paths are saved one after another inside a single block, and an exception from one path
        // skips every path after it.
        LaunchUtils.launch(this, {
            imagePaths.forEach { path ->
                val isContent = path.isNotEmpty() && ContentResolver.SCHEME_CONTENT == Uri.parse(
                    path
                ).scheme
                val uri = Uri.parse(path)
                // Only non-empty content-scheme URIs take this branch; file paths and empty
                // strings go to AppActionHelper with isAlbum.
                if (isContent) {
                    // The image is decoded with a 2048 sampling bound, and a decode failure
                    // throws, which stops the whole loop.
                    val bitmap = BitmapUtils.decodeSampledBitmap(context, uri, 2048, 0)
                        ?: throw IllegalStateException("Failed to decode image")
                    BitmapUtils.saveBitmapToGallery(
                        context,
                        bitmap,
                        isNotPng(context, uri),
                        true,
                        null
                    )
                } else {
                    // This call uses the application context from AppContextHolder, not the
                    // context passed in.
                    AppActionHelper.saveToGallery(
                        AppContextHolder.get().context,
                        path,
                        isAlbum,
                        44
                    )
                }
            }
        }, { callback() }, ErrorToastCallback(context, 1))
    }
}
