/*
 * Exposes paged image-history data and runs two background jobs: downloading images through the
 * API client and saving images to storage. Each job reports to its own state flow. Both follow one
 * pattern: a cold flow does the work on the IO dispatcher, catch turns an error into Failure,
 * onStart sets EmptyStateFlow, onEach publishes Success, and onCompletion resets the state to
 * Empty(null). The API client is built lazily on first use, and the paging source factory receives
 * this view model.
 */
package raldera

import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import appcontext.AppContextHolder
import com.melvovan.common.cutout.data.ImageHistoryData
import app.api.TaskApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import app.state.UiState
import viewmodel.BaseViewModel
import app.bitmap3.AppUtils

class AIImageHistoryViewModel(
    type: Int
) : BaseViewModel() {

    /**
     * Created only on the first getRepository call, then reused for every later call.
     */
    private val repository = lazy { TaskApiClient() }

    /**
     * Pages hold 20 items, the first load is also 20, and there are no null placeholders; cachedIn
     * keeps loaded pages in viewModelScope, so a new collector reuses them instead of reloading
     * until the view model is cleared.
     */
    val pagingFlow: Flow<PagingData<ImageHistoryData>> = Pager(
        config = PagingConfig(20, enablePlaceholders = false, initialLoadSize = 20),
        pagingSourceFactory = ImageClickListener(type, this)
    ).flow.cachedIn(viewModelScope)

    private val saveResult = MutableStateFlow<UiState<List<Uri>?>>(UiState.Empty(null))
    val saveResultState: StateFlow<UiState<List<Uri>?>> =
        saveResult.stateIn(viewModelScope, rm.k1_2(), UiState.Empty(null))

    private val downloadResult = MutableStateFlow<UiState<List<Uri>?>>(UiState.Empty(null))
    val downloadResultState: StateFlow<UiState<List<Uri>?>> =
        downloadResult.stateIn(viewModelScope, rm.k1_2(), UiState.Empty(null))

    fun getRepository(): TaskApiClient {
        return this.repository.value
    }

    fun downloadImages(taskType: Int, imagePaths: List<String>) {
        flow {
            emit(getRepository().downloadImages(imagePaths, taskType))
        }.flowOn(Dispatchers.IO)
            .catch { throwable ->
                downloadResult.value = UiState.Failure(Exception(throwable.message))
            }
            .onStart {
                // Each call moves through EmptyStateFlow, then Success with the list, then
                // Empty(null); on error it moves through EmptyStateFlow, Failure and Empty(null),
                // because catch sits upstream of onCompletion and ends the flow normally.
                downloadResult.value = UiState.EmptyStateFlow(null)
            }
            .onCompletion {
                downloadResult.value = UiState.Empty(null)
            }
            .onEach { uris ->
                downloadResult.value = UiState.Success(uris)
            }
            .launchIn(viewModelScope)
    }

    fun saveImageToExternal(paths: List<String>, toGallery: Boolean) {
        flow<List<Uri>> {
            val appContext = AppContextHolder.instance.context
            emit(ArrayList<Uri>().apply {
                paths.forEach { path ->
                    val saveUri = AppUtils.downloadImageToUri(
                        appContext,
                        path,
                        toGallery,
                        40
                    )
                    // Paths whose save returns null are skipped, so the list can be shorter than
                    // paths, and an empty paths list yields Success with an empty list.
                    saveUri?.let {
                        add(it)
                    }
                }
            })
        }.flowOn(Dispatchers.IO)
            .catch { throwable ->
                throwable.printStackTrace()
                // Failure carries a new Exception built from the message only, so the original
                // exception type and stack trace are not kept.
                saveResult.value = UiState.Failure(Exception(throwable.message))
            }
            .onStart {
                saveResult.value = UiState.EmptyStateFlow(null)
            }
            .onCompletion {
                saveResult.value = UiState.Empty(null)
            }
            .onEach { uris ->
                saveResult.value = UiState.Success(uris)
            }
            .launchIn(viewModelScope)
    }
}
