/*
 * Backs an image history screen with a cached paged list of history entries, plus two state flows
 * reporting the progress of deleting and saving images. deleteImages and saveImages each launch a
 * one-shot flow in viewModelScope whose work runs on the IO dispatcher. Its operators set the
 * matching state to loading when it starts, then to success with the emitted value or to error on
 * an exception, and back to idle once it completes. A collector therefore sees loading, then
 * success or error, then idle. A state flow keeps only the latest value, though, so a slow
 * collector may skip straight to idle.
 */
package app.raldera

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import android.net.Uri
import appcontext.AppContextHolder
import app.ai.model.ImageTaskParam
import com.google.gson.Gson
import com.melvovan.common.cutout.data.ImageHistoryData
import app.bitmap3.AppUtils
import app.api.TaskApiClient
import app.http.HttpClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.Dispatchers
import cutout.paging.ImageHistoryPagingSource
import result.CutoutResult
import viewmodel.BaseViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import network.ResponseParser

/**
 * The constructor type feeds only the paging source. deleteImages takes its own type argument, so
 * the two may differ.
 */
class ImageHistoryViewModel(type: Int) : BaseViewModel() {
    /**
     * Created on first use and shared by every paging source the pager creates and by
     * deleteImages.
     */
    val apiClient by lazy {
        TaskApiClient()
    }

    /**
     * 提供paging分页数据的flow
     */
    val pagingFlow = Pager(
        PagingConfig(
            pageSize = 20, //加载的数量
            enablePlaceholders = false,
            initialLoadSize = 20 //首次加载
        ),
        pagingSourceFactory = {
            ImageHistoryPagingSource(type, apiClient)
        }
    ).flow.cachedIn(viewModelScope)

    private val deleteStateFlow = MutableStateFlow<CutoutResult<Boolean>>(CutoutResult.Idle(null))
    /**
     * Exposes the private state read-only. Both start at the same idle value, so the eager sharing
     * adds no extra initial state.
     */
    val deleteState = deleteStateFlow.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        CutoutResult.Idle(null)
    )

    private val saveStateFlow = MutableStateFlow<CutoutResult<List<Uri>>>(CutoutResult.Idle(null))
    val saveState = saveStateFlow.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        CutoutResult.Idle(null)
    )

    /**
     * 删除
     */
    fun deleteImages(type: Int, images: List<ImageHistoryData>) {
        // Each image becomes one ImageTaskParam of task id, image id and task type, and the whole
        // list is sent as one JSON array. An empty list still sends a request with an empty array.
        flow {
            val list = images.map {
                ImageTaskParam(it.taskId, it.imageId, it.taskType)
            }
            val batchJson = Gson().toJson(list)
            // Every branch sends the same request body and headers. Only the endpoint path changes
            // with `type`.
            // Every branch reads the answer through the client's own response check.
            val handler: (Response, String?) -> Any? = { r, body -> apiClient.handleResponse(r, body) }
            // Path by type: 12 and 17 background, 205 to 208 hair-generator, 303 image-expand, 400
            // ai-photoshop, 305 restoration-photos, 20 and 2 mobile creations, 10 text-to-image.
            // For example type 206 posts to the host plus
            // /app/drararix/hair-generator/batch/tasks.
            val deleted = when (type) {
                12, 17 -> {
                    val api = apiClient
                    val url = api.getHostUrl() + "/app/drararix/background/batch/tasks"
                    val builder = HttpClient.post()
                    builder.url = url
                    builder.headers = api.getHeader()
                    builder.body = batchJson.toRequestBody("application/json".toMediaType())
                    // The call blocks until the server answers, and the flowOn below moves this
                    // whole block onto the IO dispatcher.
                    val response = builder.build().execute()
                    // javaObjectType hands the parser the boxed Boolean class rather than the
                    // primitive one, and the parsed value becomes the flow's single emission.
                    ResponseParser.parseResponse(response, Boolean::class.javaObjectType, handler)
                }

                205, 206, 207, 208 -> {
                    val api = apiClient
                    val url = api.getHostUrl() + "/app/drararix/hair-generator/batch/tasks"
                    val builder = HttpClient.post()
                    builder.url = url
                    builder.headers = api.getHeader()
                    builder.body = batchJson.toRequestBody("application/json".toMediaType())
                    val response = builder.build().execute()
                    ResponseParser.parseResponse(response, Boolean::class.javaObjectType, handler)
                }

                303 -> {
                    val api = apiClient
                    val url = api.getHostUrl() + "/app/drararix/image-expand/batch/tasks"
                    val builder = HttpClient.post()
                    builder.url = url
                    builder.headers = api.getHeader()
                    builder.body = batchJson.toRequestBody("application/json".toMediaType())
                    val response = builder.build().execute()
                    ResponseParser.parseResponse(response, Boolean::class.javaObjectType, handler)
                }

                400 -> {
                    val api = apiClient
                    val url = api.getHostUrl() + "/app/drararix/ai-photoshop/batch/tasks"
                    val builder = HttpClient.post()
                    builder.url = url
                    builder.headers = api.getHeader()
                    builder.body = batchJson.toRequestBody("application/json".toMediaType())
                    val response = builder.build().execute()
                    ResponseParser.parseResponse(response, Boolean::class.javaObjectType, handler)
                }

                305 -> {
                    val api = apiClient
                    val url = api.getHostUrl() + "/app/drararix/restoration-photos/batch/tasks"
                    val builder = HttpClient.post()
                    builder.url = url
                    builder.headers = api.getHeader()
                    builder.body = batchJson.toRequestBody("application/json".toMediaType())
                    val response = builder.build().execute()
                    ResponseParser.parseResponse(response, Boolean::class.javaObjectType, handler)
                }

                20, 2 -> {
                    val api = apiClient
                    val url = api.getHostUrl() + "/app/drararix/mobile/creations/batch/tasks"
                    val builder = HttpClient.post()
                    builder.url = url
                    builder.headers = api.getHeader()
                    builder.body = batchJson.toRequestBody("application/json".toMediaType())
                    val response = builder.build().execute()
                    ResponseParser.parseResponse(response, Boolean::class.javaObjectType, handler)
                }

                10 -> {
                    val api = apiClient
                    val url = api.getHostUrl() + "/app/drararix/text-to-image/batch/tasks"
                    val builder = HttpClient.post()
                    builder.url = url
                    builder.headers = api.getHeader()
                    builder.body = batchJson.toRequestBody("application/json".toMediaType())
                    val response = builder.build().execute()
                    ResponseParser.parseResponse(response, Boolean::class.javaObjectType, handler)
                }

                else -> {
                    val api = apiClient
                    // Type 14 maps to the swap endpoint, as the history list does. Every other
                    // unmatched type falls through to the portrait endpoint.
                    val path = "/app/drararix/${if (type == 14) "swap" else "portrait"}/batch/tasks"
                    val url = api.getHostUrl() + path
                    val builder = HttpClient.post()
                    builder.url = url
                    builder.headers = api.getHeader()
                    builder.body = batchJson.toRequestBody("application/json".toMediaType())
                    val response = builder.build().execute()
                    ResponseParser.parseResponse(response, Boolean::class.javaObjectType, handler)
                }
            }
            // Exactly one value is emitted, so onEach sets success at most once per call.
            emit(deleted)
        }.flowOn(Dispatchers.IO)
            .catch {
                it.printStackTrace()
                // Only the message is kept, so the original exception type and stack are lost from
                // the state, and the message may be null.
                deleteStateFlow.value = CutoutResult.Error(Exception(it.message))
            }
            .onStart {
                // Runs before the request starts, on viewModelScope's dispatcher rather than IO,
                // because flowOn affects only the operators above it.
                deleteStateFlow.value = CutoutResult.RetouchLoading(null)
            }
            .onCompletion {
                // Runs after both a success and a caught error, so each outcome is replaced by
                // idle right away. Two overlapping calls write the same state and can interleave.
                deleteStateFlow.value = CutoutResult.Idle(null)
            }
            .onEach {
                // onEach sits after onCompletion in the chain but runs inside the emission, so
                // success is set before the idle reset.
                deleteStateFlow.value = CutoutResult.Success(it)
            }
            .launchIn(viewModelScope)
    }

    /**
     * 保存
     */
    fun saveImages(paths: List<String>, isAi: Boolean) {
        flow {
            // The application context is fetched once and used for every download.
            val context = AppContextHolder.instance.getContext()
            val uriList = mutableListOf<Uri>().run {
                for (path in paths) {
                    // Downloads run one after another. An exception on any path abandons the whole
                    // list, so images saved earlier in the call are not reported.
                    AppUtils.downloadImageToUri(
                        context,
                        path,
                        isAi
                    ).let {
                        add(it)
                    }
                }
                // The list follows the order of paths, and an empty paths list yields an empty
                // list that is still reported as success.
                return@run this
            }
            emit(uriList)
        }.flowOn(Dispatchers.IO)
            .catch {
                it.printStackTrace()
                // Same error handling as deletion: only the message survives.
                saveStateFlow.value = CutoutResult.Error(Exception(it.message))
            }
            .onStart {
                saveStateFlow.value = CutoutResult.RetouchLoading(null)
            }
            .onCompletion {
                // As with deletion, the success or error state lasts only until this reset to
                // idle.
                saveStateFlow.value = CutoutResult.Idle(null)
            }
            .onEach {
                saveStateFlow.value = CutoutResult.Success(it)
            }
            .launchIn(viewModelScope)
    }
}
