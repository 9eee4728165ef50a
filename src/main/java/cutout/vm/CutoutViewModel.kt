/*
 * Holds the state for a cutout editing screen: three state flows exposed read-only through
 * stateIn, plus actions that rebuild a cutout layer, load watermark materials, run object removal
 * and mail error logs. Heavy work runs away from the caller, either through LaunchUtils with a
 * success callback or through flows collected in viewModelScope after moving their upstream to the
 * IO dispatcher. The object removal job is stored so onCleared can cancel it.
 */
package cutout.vm

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.analytics.EventTracker
import base.BaseViewModel
import callback.UploadLogCallback
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import appcontext.AppContextHolder
import coroutine.LaunchUtils
import filter.LayerImageFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import mail.MailSender
import render.FilterProcessor
import repository.CutoutRepository
import result.CutoutResult
import cutout.CutoutSdk
import state.Result
import app.user.UserManager
import util.FeedbackUtils
import java.io.File

class CutoutViewModel : BaseViewModel() {
    /**
     * Set by removeObject to its flow collection job and cancelled in onCleared.
     */
    var removeJob: Job? = null
    var watermarkJob: Job? = null

    var lastUpdateTime = 0L

    val materialsState =
        MutableStateFlow<Result<List<Any>>>(Result.Idle())
    /**
     * Sharing starts eagerly in viewModelScope, so Initial is shown only until collection picks up
     * the current value of materialsState.
     */
    val materialsFlow: StateFlow<Result<List<Any>>> = materialsState
        .stateIn(viewModelScope, SharingStarted.Eagerly, Result.Initial())

    val watermarkState =
        MutableStateFlow<Result<List<Any>>>(Result.Idle())
    val watermarkFlow: StateFlow<Result<List<Any>>> = watermarkState
        .stateIn(viewModelScope, SharingStarted.Eagerly, Result.Initial())

    /**
     * Starts as RetouchLoading with no payload, and layersFlow uses the same value as its initial
     * value.
     */
    val layersState =
        MutableStateFlow<CutoutResult>(CutoutResult.RetouchLoading(null))
    val layersFlow: StateFlow<CutoutResult> = layersState
        .stateIn(viewModelScope, SharingStarted.Eagerly, CutoutResult.RetouchLoading(null))

    fun buildCutoutLayer(
        originCutoutLayer: CutoutLayer?,
        originCutoutBitmap: Bitmap,
        bgCachePath: String?,
        cutoutImagePath: String?,
        onSuccess: (CutoutLayer) -> Unit,
        offsetX: Int,
        offsetY: Int,
    ) {
        // Without a layer to copy there is nothing to build, so onSuccess is never called.
        if (originCutoutLayer == null) {
            return
        }
        // The block filters the bitmap, places it at the offsets as a Rect, copies the layer and
        // sets its cache and shadow fields; the result goes to LayerOrStringCallback with
        // onSuccess. For example, offsets 10 and 20 with a 100x50 bitmap give a Rect from (10,20)
        // to (110,70).
        LaunchUtils.launch(
            viewModel = this,
            block = {
                val filterInfo = originCutoutLayer.filterInfo
                // Apply the layer filter only when it differs from the default
                val filteredBitmap = if (!filterInfo.isDefaultValue) {
                    val context = AppContextHolder.get().context
                    val filter = LayerImageFilter(context, filterInfo)
                    FilterProcessor().applyFilter(originCutoutBitmap, filter)
                } else {
                    // With the default filter the same bitmap instance is passed on unchanged.
                    originCutoutBitmap
                }
                val rect = Rect(
                    offsetX,
                    offsetY,
                    offsetX + originCutoutBitmap.width,
                    offsetY + originCutoutBitmap.height
                )
                val layer = originCutoutLayer.copy(
                    filteredBitmap,
                    bgCachePath,
                    cutoutImagePath,
                    offsetX,
                    offsetY,
                    rect
                )
                val shadowParams = CutoutRepository.get().resolveShadowParams(layer?.shadowParams)
                layer?.apply {
                    // A non-empty cutoutImagePath replaces the cutout cache path, and it replaces
                    // the retouch cache path only when that path was already set, so an unset
                    // retouch path stays unset.
                    if (!cutoutImagePath.isNullOrEmpty()) {
                        cutoutCachePath = cutoutImagePath
                        if (!retouchImageCachePath.isNullOrEmpty()) {
                            retouchImageCachePath = cutoutImagePath
                        }
                    }
                    // The shadow params were resolved by the repository from the copy's own params
                    // before this block ran.
                    this.shadowParams = shadowParams
                }
            },
            successCallback = LayerOrStringCallback(onSuccess, 0)
        )
    }

    fun loadWatermarkMaterials() {
        // catch handles only upstream errors. onCompletion runs after success and after error, and
        // resets the state to Idle only when it is still Loading, so Success or Error is kept.
        CutoutRepository.get().loadWatermarkMaterials()
            .flowOn(Dispatchers.IO)
            .catch {
                watermarkState.value = Result.Error(it)
            }
            .onStart {
                watermarkState.value = Result.Loading()
            }
            .onEach {
                // Each emitted list replaces the state, so the latest emission is the one kept.
                watermarkState.value = Result.Success(it)
            }
            .onCompletion {
                if (watermarkState.value is Result.Loading) {
                    watermarkState.value = Result.Idle()
                }
            }
            .launchIn(viewModelScope)
    }

    fun removeObject(
        activity: BaseActivity,
        contentUri: Uri,
        originFormat: String?,
        originCutoutLayer: CutoutLayer?,
        onSuccess: (CutoutLayer) -> Unit,
        onFail: (CutoutLayer) -> Unit,
        onError: (String.() -> Unit)?,
        onProgress: (Int, Int) -> Unit,
        supportRemoveObject: Boolean,
    ) {
        // The event is recorded before any processing starts, even if the flow later fails.
        EventTracker.get().trackEvent("remove")

        // flowOn moves only the SDK processing to IO, while onStart and onEach run in the context
        // of viewModelScope. The channel depends on the distribution region, and isFreeUser is the
        // inverse of the VIP status.
        removeJob = CutoutSdk.get()
            .processImageFlow(
                activity = activity,
                channel = if (AppConfig.distribution().isMainland) "baidu.com" else "google.com",
                contentUri = contentUri,
                isFreeUser = !UserManager.instance.isVip(),
                originShadowParams = originCutoutLayer?.shadowParams,
                supportRemoveObject = supportRemoveObject,
                recorder = CutoutTimeDistributionRecorder()
            )
            .flowOn(Dispatchers.IO)
            .onStart(StartCutoutAction(this, null))
            .onEach(
                CutoutResultAction(
                    onSuccess,
                    onFail,
                    this,
                    activity,
                    onError,
                    contentUri,
                    originCutoutLayer,
                    originFormat,
                    onProgress,
                    null
                )
            )
            .launchIn(viewModelScope)
    }

    fun uploadErrorLog(
        context: Context,
        errorMessage: String
    ) {

        // The block builds the mail body from a fixed prefix and the error message, attaches the
        // Logs folder if it exists, and sends the mail. UploadLogCallback receives the result.
        LaunchUtils.launch(
            viewModel = this,
            block = {
                val content = "SampleApp\u62a0\u56fe\u5931\u8d25\u4e0a\u4f20\u65e5\u5fd7\u3002 \n\n" + errorMessage
                val attachments = ArrayList<String>()
                val rootPath = context.getExternalFilesDir(null)?.absolutePath
                    ?: context.filesDir.absolutePath
                val logDir = File(rootPath + File.separator + "Logs")
                if (logDir.exists()) {
                    // Logs is looked up under the external files directory, or under the internal
                    // files directory when the external one is null. When the folder is missing,
                    // the mail is sent with no attachments.
                    attachments.add(logDir.absolutePath)
                }
                MailSender(context).send(
                    "feedback@support.example",
                    FeedbackUtils.formatContent(content),
                    attachments,
                    null
                )
            },
            successCallback = UploadLogCallback(context, 1)
        )
    }

    override fun onCleared() {
        super.onCleared()

        // Cancelling stops the collection of the removal flow.
        removeJob?.cancel()
        watermarkJob?.cancel()
    }
}
