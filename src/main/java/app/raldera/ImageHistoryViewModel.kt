package app.raldera

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import android.net.Uri
import appcontext.AppContextHolder
import app.batch.BatchTaskItem
import com.google.gson.Gson
import com.melvovan.common.cutout.data.ImageHistoryData
import imageutil.AppActionHelper
import drararix.api.BatchDeleteCallback
import drararix.api.DraraRixTaskApi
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
import ld.CutoutResult
import nf.BaseViewModel
import ok.HttpRequests
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import pk.ResponseParser

/**
 * The `type` argument is captured by the paging source factory, so every page this view model
 * loads uses the same type.
 */
class ImageHistoryViewModel(type: Int) : BaseViewModel() {
    val apiClient by lazy {
        DraraRixTaskApi()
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
            ImageTaskFactory(type, this)
        }
    ).flow.cachedIn(viewModelScope)

    /**
     * The initial state is Idle. Eager sharing keeps deleteState current even before anyone
     * collects it.
     */
    private val deleteStateFlow = MutableStateFlow<CutoutResult<Boolean>>(CutoutResult.Idle(null))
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
    fun deleteImages(type: Int, imagePaths: List<ImageHistoryData>) {
        // Each call launches its own flow in viewModelScope, so overlapping deletes run
        // concurrently and each reports through the same handlers.
        flow {
            val list = imagePaths.map {
                BatchTaskItem(it.taskId, it.imageId, it.taskType)
            }
            // The selected items are serialised as a JSON array of BatchTaskItem. An empty
            // selection is still posted, as "[]".
            val batchJson = Gson().toJson(list)
            // Every branch sends the same request body and headers. Only the endpoint path changes
            // with `type`.
            val bool = when (type) {
                12, 17 -> {
                    val api = apiClient
                    val url = api.getHostUrl() + "/app/drararix/background/batch/tasks"
                    val builder = HttpRequests.post()
                    builder.url = url
                    builder.headers = api.getHeader()
                    builder.requestBody = batchJson.toRequestBody("application/json".toMediaType())
                    // This is a blocking network call. It runs off the main thread only because of
                    // flowOn(Dispatchers.IO) below.
                    val response = builder.build().execute()
                    // javaObjectType passes the boxed Boolean class to the parser rather than the
                    // primitive type.
                    ResponseParser.parse(response, Boolean::class.javaObjectType, BatchDeleteCallback(api))
                }

                205, 206, 207, 208 -> {
                    val api = apiClient
                    val url = api.getHostUrl() + "/app/drararix/hair-generator/batch/tasks"
                    val builder = HttpRequests.post()
                    builder.url = url
                    builder.headers = api.getHeader()
                    builder.requestBody = batchJson.toRequestBody("application/json".toMediaType())
                    val response = builder.build().execute()
                    ResponseParser.parse(response, Boolean::class.javaObjectType, BatchDeleteCallback(api))
                }

                303 -> {
                    val api = apiClient
                    val url = api.getHostUrl() + "/app/drararix/image-expand/batch/tasks"
                    val builder = HttpRequests.post()
                    builder.url = url
                    builder.headers = api.getHeader()
                    builder.requestBody = batchJson.toRequestBody("application/json".toMediaType())
                    val response = builder.build().execute()
                    ResponseParser.parse(response, Boolean::class.javaObjectType, BatchDeleteCallback(api))
                }

                400 -> {
                    val api = apiClient
                    val url = api.getHostUrl() + "/app/drararix/ai-photoshop/batch/tasks"
                    val builder = HttpRequests.post()
                    builder.url = url
                    builder.headers = api.getHeader()
                    builder.requestBody = batchJson.toRequestBody("application/json".toMediaType())
                    val response = builder.build().execute()
                    ResponseParser.parse(response, Boolean::class.javaObjectType, BatchDeleteCallback(api))
                }

                305 -> {
                    val api = apiClient
                    val url = api.getHostUrl() + "/app/drararix/restoration-photos/batch/tasks"
                    val builder = HttpRequests.post()
                    builder.url = url
                    builder.headers = api.getHeader()
                    builder.requestBody = batchJson.toRequestBody("application/json".toMediaType())
                    val response = builder.build().execute()
                    ResponseParser.parse(response, Boolean::class.javaObjectType, BatchDeleteCallback(api))
                }

                20, 2 -> {
                    val api = apiClient
                    val url = api.getHostUrl() + "/app/drararix/mobile/creations/batch/tasks"
                    val builder = HttpRequests.post()
                    builder.url = url
                    builder.headers = api.getHeader()
                    builder.requestBody = batchJson.toRequestBody("application/json".toMediaType())
                    val response = builder.build().execute()
                    ResponseParser.parse(response, Boolean::class.javaObjectType, BatchDeleteCallback(api))
                }

                10 -> {
                    val api = apiClient
                    val url = api.getHostUrl() + "/app/drararix/text-to-image/batch/tasks"
                    val builder = HttpRequests.post()
                    builder.url = url
                    builder.headers = api.getHeader()
                    builder.requestBody = batchJson.toRequestBody("application/json".toMediaType())
                    val response = builder.build().execute()
                    ResponseParser.parse(response, Boolean::class.javaObjectType, BatchDeleteCallback(api))
                }

                else -> {
                    val api = apiClient
                    // Type 0 maps to the swap endpoint. Every other unmatched type falls through
                    // to the portrait endpoint.
                    val path = "/app/drararix/${if (type == 0) "swap" else "portrait"}/batch/tasks"
                    val url = api.getHostUrl() + path
                    val builder = HttpRequests.post()
                    builder.url = url
                    builder.headers = api.getHeader()
                    builder.requestBody = batchJson.toRequestBody("application/json".toMediaType())
                    val response = builder.build().execute()
                    ResponseParser.parse(response, Boolean::class.javaObjectType, BatchDeleteCallback(api))
                }
            }
            emit(bool)
        }.flowOn(Dispatchers.IO)
            .catch {
                CutoutEventHandler.deleteImageErrorHandler(it, this@ImageHistoryViewModel)
            }
            .onStart {
                CutoutEventHandler.deleteImageLoadingHandler(this@ImageHistoryViewModel)
            }
            .onCompletion {
                CutoutEventHandler.deleteImageResetHandler(this@ImageHistoryViewModel)
            }
            .onEach {
                CutoutEventHandler.deleteImageResultHandler(it, this)
            }
            .launchIn(viewModelScope)
    }

    /**
     * 保存
     */
    fun saveImages(paths: List<String>, isAi: Boolean) {
        // Images are inserted one at a time on the IO dispatcher.
        flow {
            val context = AppContextHolder.getInstance().getContext()
            val uriList = mutableListOf<Uri>().run {
                for (path in paths) {
                    // A null result is skipped. The emitted list can be shorter than `paths`: for
                    // example, 3 paths with one failed insert give 2 URIs. Empty `paths` emits an
                    // empty list.
                    AppActionHelper.insertImage(
                        context,
                        path,
                        isAi,
                        40
                    )?.let {
                        add(it)
                    }
                }
                return@run this
            }
            emit(uriList)
        }.flowOn(Dispatchers.IO)
            .catch {
                CutoutEventHandler.saveImageErrorHandler(it, this@ImageHistoryViewModel)
            }
            .onStart {
                CutoutEventHandler.saveImageLoadingHandler(this@ImageHistoryViewModel)
            }
            .onCompletion {
                CutoutEventHandler.saveImageResetHandler(this@ImageHistoryViewModel)
            }
            .onEach {
                CutoutEventHandler.saveImageListHandler(it, this)
            }
            .launchIn(viewModelScope)
    }
}
