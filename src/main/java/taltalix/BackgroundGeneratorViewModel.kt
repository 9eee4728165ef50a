/*
 * Loads remote data and exposes its progress to the UI as state flows. Each public method builds a
 * cold flow that runs its work on the IO dispatcher, turns exceptions into an Error value, emits a
 * loading value first and Idle last, and writes every emission into a private MutableStateFlow.
 * The public stateIn copies are what observers collect.
 */
package taltalix

import androidx.lifecycle.viewModelScope
import appcontext.AppContextHolder
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import drararix.api.DraraRixTaskApi
import app.ai.model.TaltaLixScenesCategory
import app.ai.model.TaltaLixScenesData
import app.bitmap3.AppUtils
import app.cutout4.ImageResult
import app.http.request.GetRequestBuilder
import network.ResponseParser
import result.CutoutResult
import viewmodel.BaseViewModel
import app.user.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.SharingStarted

class BackgroundGeneratorViewModel : BaseViewModel() {
    private val _scenesState = MutableStateFlow<CutoutResult<List<String>>>(CutoutResult.Idle(null))
    /**
     * SharingStarted.Eagerly starts collecting in viewModelScope at once, so the public flow
     * mirrors the private state from creation onward, starting at Idle(null).
     */
    val scenesFlow = _scenesState
        .stateIn(viewModelScope, SharingStarted.Eagerly, CutoutResult.Idle(null))

    private val _downloadState = MutableStateFlow<ImageResult>(ImageResult.Idle)
    val downloadFlow = _downloadState
        .stateIn(viewModelScope, SharingStarted.Eagerly, ImageResult.Idle)


    private val _backgroundScenesState = MutableStateFlow<CutoutResult<List<TaltaLixScenesCategory>>>(CutoutResult.Idle(null))
    val backgroundScenesFlow = _backgroundScenesState
        .stateIn(viewModelScope, SharingStarted.Eagerly, CutoutResult.Idle(null))

    private val _templateListState = MutableStateFlow<List<Any>>(emptyList())
    val templateListFlow = _templateListState
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())



    fun downloadImage(imageUrl: String) {
        // Each call launches its own collection, so overlapping calls interleave their writes to
        // _downloadState. Because onCompletion runs after success, error or an early return, the
        // state always ends at Idle, and observers must act on Success or Error before it is
        // replaced.
        flow<ImageResult> {
            val start = System.currentTimeMillis()

            val savedUri = AppUtils.downloadImageToUri(
                AppContextHolder.getInstance().context,
                imageUrl,
                UserManager.getInstance().norlaNexEnabled
            )

            // A null Uri counts as failure. The return ends the flow without the minimum delay,
            // and Idle still follows.
            if (savedUri == null) {
                emit(ImageResult.Error(Throwable("Download image failed.")))
                return@flow
            }

            // Keeps the loading state visible for at least 500 ms. For example, a 120 ms download
            // waits 380 ms more, while a 700 ms download does not wait.
            val elapsed = System.currentTimeMillis() - start
            val minDelay = 500L
            if (elapsed < minDelay) {
                delay(minDelay - elapsed)
            }

            emit(ImageResult.Success(savedUri, imageUrl))
        }
            .flowOn(Dispatchers.IO)
            .catch { e -> emit(ImageResult.Error(e)) }
            .onStart { emit(ImageResult.Loading) }
            .onCompletion { emit(ImageResult.Idle) }
            .onEach { _downloadState.value = it }
            .launchIn(viewModelScope)
    }





    /**
     * 获取背景场景列表
     * @param sceneType 场景类型
     */
    fun getBackgroundScenes(sceneType: Int) {

        flow<CutoutResult<List<TaltaLixScenesCategory>>> {
            val taskApi = DraraRixTaskApi()
            // linkedMapOf keeps the parameters in insertion order when they are passed to
            // combineParams.
            val params = linkedMapOf(
                "product_id" to AppConfig.meta().getProId(),
                "language" to LocalEnvUtil.getLanguage().let {
                    // Only Chinese is split by country: country "cn" maps to "zh" and any other
                    // country maps to "tw". Every other language code is sent unchanged.
                    if (it == "zh") LocalEnvUtil.getCountry().let { c ->
                        if (c == "cn") "zh" else "tw"
                    } else it
                },
                "app_version" to AppConfig.version().getVersionName(),
                "type" to sceneType.toString()
            )

            val url = "${taskApi.getHostUrl()}/app/drararix/background/template-lists"
            val requestBuilder = GetRequestBuilder()
            requestBuilder.url = url
            requestBuilder.headers = taskApi.getHeader()
            requestBuilder.params = taskApi.combineParams(params)
            val okResponse = requestBuilder.build().execute()

            // A null parsed response leaves values null, which takes the Error branch below.
            val response = ResponseParser.parseResponse(okResponse, TaltaLixScenesData::class.java, taskApi::handleResponse)
            val values = response?.items
            if (!values.isNullOrEmpty()) {
                // 按 categoryId 分组，每组为一个 TaltaLixScenesCategory
                val grouped = values.groupBy { it.categoryId }
                // groupBy keeps the order in which each categoryId first appears. Each category
                // takes its name from its first item, or an empty string if that name is null.
                val faceItems = grouped.map { (categoryId, items) ->
                    TaltaLixScenesCategory(
                        categoryId,
                        items.firstOrNull()?.categoryName.orEmpty(),
                        items,
                        0,
                        0
                    )
                }
                emit(CutoutResult.Success(faceItems))
            } else {
                // The message shows null when the response or its items were null, and 0 when the
                // list was empty.
                emit(CutoutResult.Error(Exception("Get background scenes error: ${values?.size}")))
            }
        }
            .flowOn(Dispatchers.IO)
            .catch { error ->
                emit(CutoutResult.Error(Exception(error.message)))
            }
            .onStart {
                // RetouchLoading(null) serves as the loading state for this request.
                emit(CutoutResult.RetouchLoading(null))
            }
            .onCompletion {
                emit(CutoutResult.Idle(null))
            }
            .onEach {
                _backgroundScenesState.value = it
            }
            .launchIn(viewModelScope)
    }



}
