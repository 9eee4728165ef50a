/*
 * Holds the screen state for picking a face picture and loading style templates, each exposed as a
 * StateFlow shared in viewModelScope. detectFace loads the picture on IO through FaceDetectFlow
 * and hands the bitmap or the error to handler objects, which write hairTemplatesState.
 * loadTemplates picks a source by function id. Ids 205–208 fetch face templates over HTTP once,
 * cache them in faceTemplates and filter them with TemplateFilterFlow, while other ids go through
 * TemplateFlow. Either way the result lands in portraitTemplatesState.
 */
package raldera

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import app.api.TaskApiClient
import app.raldera.DetectFaceBitmapHandler
import app.raldera.DetectFaceErrorHandler
import com.google.gson.reflect.TypeToken
import app.http.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.*
import app.ai.model.TaltaLixScenesCategory
import app.ai.model.TaltaLixScenesItem
import network.ResponseParser
import app.cutout4.ImageResult
import app.state.UiState
import result.CutoutResult
import viewmodel.BaseViewModel

class AiRaldeRaViewModel : BaseViewModel() {

    /**
     * Writable source; facePortraitFlow below is its read-only view, shared in viewModelScope from
     * the first collector until the scope ends, and it holds Empty(null) until then.
     */
    val facePortraitState =
        MutableStateFlow<UiState<Any?>>(UiState.Empty(null))
    val facePortraitFlow: StateFlow<UiState<Any?>> =
        facePortraitState.stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            UiState.Empty(null),
        )

    /**
     * Only loadTemplates writes this; screens read it through portraitTemplatesFlow.
     */
    private val portraitTemplatesState =
        MutableStateFlow<UiState<List<TaltaLixScenesCategory>>>(UiState.Empty(null))
    val portraitTemplatesFlow: StateFlow<UiState<List<TaltaLixScenesCategory>>> =
        portraitTemplatesState.stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            UiState.Empty(null),
        )
    /**
     * Internal so that DetectFaceContinuation and DetectFaceErrorHandler can write it after a
     * detection run, as Success(uri), Success(null) or Failure.
     */
    internal val hairTemplatesState =
    MutableStateFlow<UiState<Uri?>>(UiState.Empty(null))
    val hairTemplatesFlow: StateFlow<UiState<Uri?>> =
        hairTemplatesState.stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            UiState.Empty(null)
        )

    /**
     * Created on first use; it supplies the host URL, headers, combined params and response
     * handling for the face-template request.
     */
    internal val apiConfig by lazy { TaskApiClient() }

    /**
     * Built on first use; DetectFaceContinuation passes the event built from each loaded bitmap to
     * its K method.
     */
    val imageProcessor by lazy(FaceDetectorProvider())

    /**
     * loadTemplates checks this cache for function ids other than 205–208 to decide whether to
     * show the loading state.
     */
    var hairTemplates: List<TaltaLixScenesItem>? = null

    /**
     * Cache for ids 205–208: once a request fills it, later loadTemplates calls skip the network
     * and emit the cached list again.
     */
    var faceTemplates: List<TaltaLixScenesCategory>? = null

    private var loadJob: Job? = null

    /**
     * The picked face picture: Success(uri) when a face was found in it, Success(null) when none was.
     */
    val faceState = MutableStateFlow<CutoutResult<Uri?>>(CutoutResult.Idle(null))

    /**
     * The swap, portrait or hair task: RetouchLoading, then Success(result URL) or Error, then Idle. Each state reaches
     * the screen, so a Success that Idle follows at once is not lost.
     */
    val generateState = MutableSharedFlow<CutoutResult<String>>()

    var generateJob: Job? = null

    /**
     * Loads the picture at uri off the main thread and runs the face detector on it; faceState gets the outcome.
     */
    @Suppress("UNCHECKED_CAST")
    fun detectFace(uri: Uri) {
        // If the loader returns no bitmap, the flow ends without emitting, so neither handler runs
        // and no state changes.
        flow { FaceDetectFlow(uri)(this) }
            .flowOn(Dispatchers.IO)
            .catch(DetectFaceErrorHandler(this, null) as suspend FlowCollector<Bitmap>.(Throwable) -> Unit)
            .onEach(DetectFaceBitmapHandler(this, uri, null) as suspend (Bitmap) -> Unit)
            .launchIn(viewModelScope)
    }

    init {
        MutableStateFlow<ImageResult>(ImageResult.Loading)
            .stateIn(viewModelScope, SharingStarted.Lazily, ImageResult.Loading)
        MutableStateFlow<UiState<Any?>>(UiState.Empty(null))
            .stateIn(viewModelScope, SharingStarted.Lazily, UiState.Empty(null))
        MutableStateFlow<UiState<Pair<Int, Int>>>(
            UiState.Empty(null),
        ).stateIn(viewModelScope, SharingStarted.Lazily, UiState.Empty(null))
    }
    
    /**
     * Loads the template list for functionId, narrowed by type, into portraitTemplatesState; each
     * call launches a new collection in viewModelScope.
     */
    fun loadTemplates(
    functionId: Int,
    type: Int,
){

    val cachedTemplates =
        if (functionId == 205 ||
            functionId == 206 ||
            functionId == 207 ||
            functionId == 208
        ) {
            faceTemplates
        } else {
            hairTemplates
        }

    // This is read before launch, so the loading state reflects the cache as it was when the call
    // was made.
    val isEmpty = cachedTemplates.isNullOrEmpty()

    val flow =
        if (functionId == 205 ||
            functionId == 206 ||
            functionId == 207 ||
            functionId == 208
        ) {
            TemplateFilterFlow(
                flow {
                
                    if (faceTemplates.isNullOrEmpty()) {

                        // Region: mainland builds always send cn. Elsewhere the device country is
                        // sent, with cn or an empty value replaced by us; for example, device
                        // country cn outside the mainland build gives us.
                        val countryCode = if (AppConfig.distribution().isMainland()) {
                            "cn"
                        } else {
                            var country: String? = LocalEnvUtil.getCountry()
                            if (country == "cn" || country.isNullOrEmpty()) {
                                country = "us"
                            }
                            country
                        }

                        val productId = AppConfig.meta().getProId()
                        val currentLanguage = LocalEnvUtil.getLanguage()
                        // Chinese is split by country: zh with country cn stays zh, and zh with
                        // any other country becomes tw. Other languages pass through unchanged.
                        val language = if ("zh" == currentLanguage) {
                            if ("cn" == LocalEnvUtil.getCountry()) {
                                "zh"
                            } else {
                                "tw"
                            }
                        } else {
                            currentLanguage
                        }

                        val versionName = AppConfig.version().getVersionName()

                        val params = mapOf(
                            "product_id" to productId,
                            "language" to language,
                            "app_version" to versionName,
                            "region" to countryCode,
                        )

                        val url = apiConfig.getHostUrl() + "/app/drararix/mobile/yce-templates"

                        // Parses the GET response as a category list; the lambda passes the raw
                        // response and the decoded data to apiConfig.handleResponse.
                        faceTemplates =
                            ResponseParser.parse<List<TaltaLixScenesCategory>?>(
                                HttpClient.get {
                                    this.url = url
                                    headers = apiConfig.getHeader()
                                    this.params = apiConfig.combineParams(params)
                                },
                                object : TypeToken<List<TaltaLixScenesCategory?>?>() {}.type,
                            ) { response, data -> apiConfig.handleResponse(response, data) }
                    }

                    // A cache that is still null after the request causes a throw, which the catch
                    // below turns into Failure.
                    faceTemplates?.let {
                        emit(it)
                    } ?: run {
                        throw Exception("Get ai hair template error: ${faceTemplates?.size}")
                    }
                },
                this,
                type,
            )
        } else {
            TemplateFlow(
                flow {
                    // FetchTemplatesCoroutine emits into this flow's collector, and TemplateFlow
                    // also receives functionId and type.
                    FetchTemplatesCoroutine(this@AiRaldeRaViewModel, functionId).collectTemplates(this)
                },
                this,
                functionId,
                type,
            )
        }
    // flowOn moves the request and parsing to IO, and the operators below run in viewModelScope.
    // After the flow ends, either normally or once catch has set Failure, onCompletion resets the
    // state to Empty.
    flow.flowOn(Dispatchers.IO)
        .catch {
            it.printStackTrace()
            portraitTemplatesState.value =
                UiState.Failure(Exception(it.message))
        }
        .onStart {
            // The loading state is shown only when the cache was empty, that is, when a fetch is
            // expected.
            if (isEmpty) {
                portraitTemplatesState.value =
                    UiState.EmptyStateFlow(null)
            }
        }
        .onCompletion {
            portraitTemplatesState.value = UiState.Empty(null)
        }
        .onEach {
            portraitTemplatesState.value =
                UiState.Success(it)
        }
        .launchIn(viewModelScope)
}



}
