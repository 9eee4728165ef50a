/*
 * Keeps the generator screen's state in MutableStateFlow sources, each exposed through a StateFlow
 * built by stateIn in viewModelScope with k1_2() and the same initial value. The Generate* classes
 * write backgroundState directly. generateBackground and downloadImage launch flows that copy each
 * emission into generatedState and downloadState.
 */
package app.garrovex

import androidx.lifecycle.viewModelScope
import app.bitmap3.AppUtils
import appcontext.AppContextHolder
import app.cutout4.ImageResult
import app.state.UiState
import app.user.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import app.flow.k1_2
import viewmodel.BaseViewModel

class TaltaLixGeneratorViewModel : BaseViewModel() {

    val backgroundState = MutableStateFlow<UiState<List<String>>>(UiState.EmptyStateFlow(null))
    val backgroundFlow = backgroundState.stateIn(
        viewModelScope, k1_2(), UiState.EmptyStateFlow(null)
    )

    val downloadState = MutableStateFlow<ImageResult>(ImageResult.Loading)
    val downloadFlow = downloadState.stateIn(
        viewModelScope, k1_2(), ImageResult.Loading
    )

    val generatedState = MutableStateFlow<UiState<String?>>(UiState.EmptyStateFlow(null))
    val generatedFlow = generatedState.stateIn(
        viewModelScope, k1_2(), UiState.EmptyStateFlow(null)
    )

    val expandState = MutableStateFlow<List<Any>>(emptyList())
    val expandFlow = expandState.stateIn(
        viewModelScope, k1_2(), emptyList()
    )

    /**
     * Each call starts a new, independent collection. Observers of generatedState see Loading
     * first, then each API value or a Failure, then EmptyStateFlow when the flow ends. The end
     * value is stored too because onEach comes after onCompletion. Only the upstream builder runs
     * on Dispatchers.IO.
     */
    fun generateBackground(style: Int) {

        flow<UiState<String?>> { emitAll(ApiManager.generateBackground(style)) }
            .flowOn(Dispatchers.IO)
            .catch { emit(UiState.Failure(it)) }
            .onStart { emit(UiState.Loading(null)) }
            .onCompletion { emit(UiState.EmptyStateFlow(null)) }
            .onEach { generatedState.value = it }
            .launchIn(viewModelScope)
    }

    /**
     * Emits Idle at start, then Error or Success, then Loading once the flow completes, and writes
     * each one to downloadState. A StateFlow keeps only its latest value, so a slow observer may
     * see only the final Loading.
     */
    fun downloadImage(imageUrl: String) {
        flow<ImageResult> {
            // 记录开始时间
            val startTime = System.currentTimeMillis()

            val context = AppContextHolder.getInstance().context
            // A watermark is added only when the user's isNorlaNexEnabled flag is set.
            var addWatermark = false
            if (UserManager.getInstance().isNorlaNexEnabled) {
                addWatermark = true
            }

            val imageUri = AppUtils.downloadImageToUri(context, imageUrl, addWatermark)
            // A null Uri ends the flow with Error right away and skips the minimum delay.
            if (null == imageUri) {
                emit(ImageResult.Error(Throwable("Download image failed.")))
                return@flow
            }

            // 计算已经过去的时间
            val elapsedTime = System.currentTimeMillis() - startTime
            // 确保至少有500毫秒的延迟
            if (elapsedTime < 500) delay(500 - elapsedTime)

            // For example, a 120 ms download waits another 380 ms, so Success arrives about 500 ms
            // after start, while a 700 ms download emits at once.
            emit(ImageResult.Success(imageUri, imageUrl))
        }.flowOn(Dispatchers.IO)
            .catch { emit(ImageResult.Error(it)) }
            .onStart { emit(ImageResult.Idle) }
            .onCompletion { emit(ImageResult.Loading) }
            .onEach { downloadState.value = it }
            .launchIn(viewModelScope)
    }
}
