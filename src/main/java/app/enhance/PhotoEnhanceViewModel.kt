/*
 * Runs the photo colorize, enhance and beauty jobs of the cutout SDK singleton as flows collected
 * in viewModelScope, and mirrors each one into its own read-only state flow for the UI. Every
 * start cancels the previous job of the same kind, sets RetouchLoading, forwards each emitted
 * value, turns a failure into Error, and ends at Idle through onCompletion, whether the run
 * succeeded or failed. The three enhance variants share enhanceJob and enhanceState, so starting
 * any one of them cancels whichever enhance run is still going. The batch callbacks drive
 * enhanceState by hand through the same Loading, Success or Error, Idle sequence.
 */
package app.enhance

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.cutout2.CutoutException
import app.user.FreeTrialManager
import app.user.UserManager
import app.util.ExceptionMapper
import cutout.CutoutSdk
import app.cutout3.CutoutHelper
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.drararix.lib.base.R
import imageutil.ToastUtils
import app.batch.BitmapRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import result.CutoutResult
import viewmodel.BaseViewModel
import network.PaymentApiException
import ellerex.ElleRexException
import com.pelnemex.common.LocalEnvUtil

class PhotoEnhanceViewModel : BaseViewModel() {

    /**
     * Holds the text from the last failure report made by reportFailure, and stays null until the
     * first failed colorize or enhance run.
     */
    var reportMessage: String? = null

    /**
     * Each job field keeps at most one live collection of its kind, because each start method
     * cancels the stored job before it replaces it.
     */
    private var enhanceJob: Job? = null
    private var colorizeJob: Job? = null
    private var beautyJob: Job? = null
    private var startTime: Long = 0L

    private val colorizeState = MutableStateFlow<CutoutResult<*>>(CutoutResult.Idle(null))
    /**
     * The stateIn call with SharingStarted.Eagerly starts collecting the private flow at once in
     * viewModelScope. The UI reads the values from here and cannot write them.
     */
    val colorizeStateFlow =
        colorizeState.stateIn(viewModelScope, SharingStarted.Eagerly, CutoutResult.Idle(null))
    private val enhanceState = MutableStateFlow<CutoutResult<*>>(CutoutResult.Idle(null))
    val enhanceStateFlow =
        enhanceState.stateIn(viewModelScope, SharingStarted.Eagerly, CutoutResult.Idle(null))
    private val beautyState = MutableStateFlow<CutoutResult<*>>(CutoutResult.Idle(null))
    val beautyStateFlow =
        beautyState.stateIn(viewModelScope, SharingStarted.Eagerly, CutoutResult.Idle(null))

    fun startImageColorize(context: Context, srcBitmap: Bitmap?, uri: Uri?, autoAdd: Boolean) {
        val sdk = CutoutSdk.getInstance()
        // This is true when the user has no valid token, and it goes to the SDK as its isLogin
        // argument.
        val isLogin = !UserManager.instance.hasValidToken()

        colorizeJob?.cancel()
        colorizeJob = sdk.colorizeImage(uri, context, srcBitmap, autoAdd, isLogin)
            .flowOn(Dispatchers.IO)
            .onStart {
                colorizeState.value = CutoutResult.RetouchLoading(null)
            }.catch { throwable ->
                val e = throwable as? Exception ?: Exception(throwable)
                colorizeState.value = CutoutResult.Error(ExceptionMapper.toException(e))
                reportFailure(context, throwable, 1)
            }.onEach { v ->
                colorizeState.value = v
            }.onCompletion {
                // This also runs after catch has handled a failure, so the Error value is replaced
                // by Idle when the flow finishes.
                colorizeState.value = CutoutResult.Idle(null)
            }.launchIn(viewModelScope)
    }

    fun startImageEnhance(
        context: Context, bitmap: Bitmap?, uri: Uri?, selectTab: Int
    ) {
        enhanceJob?.cancel()
        val sdk = CutoutSdk.getInstance()

        // Mainland distributions pass "baidu.com" and all others pass "google.com", as the last
        // argument to enhanceFlow.
        val hostAddress =
            if (AppConfig.distribution().isMainland) "baidu.com" else "google.com"

        enhanceJob = sdk.enhanceFlow(
            context, uri, bitmap, LocalEnvUtil.getLanguage(), selectTab, hostAddress
        ).map<BitmapRequest, CutoutResult<*>> { CutoutResult.Success(it) }
            .flowOn(Dispatchers.IO)
            .onStart {
                enhanceState.value = CutoutResult.RetouchLoading(null)
            }.catch { t ->
                t.printStackTrace()
                // A run that was cancelled by a newer start, or by the scope closing, is neither
                // shown as an Error nor reported.
                if (t is CancellationException) return@catch

                enhanceState.value = CutoutResult.Error(t as? Exception ?: Exception(t))
                reportFailure(context, t, 0)
            }.onEach {
                enhanceState.value = it
                // A free-trial point is requested for every value that reaches the state, not only
                // once per run.
                FreeTrialManager.getInstance().requestFreeTrialPoint()
            }.onCompletion {
                enhanceState.value = CutoutResult.Idle(null)
            }.launchIn(viewModelScope)
    }

    fun startRepairPhotoImageEnhance(
        context: Context,
        bitmap: Bitmap?,
        selectTab: Int
    ) {
        enhanceJob?.cancel()
        val sdk = CutoutSdk.getInstance()

        // This enhance variant passes neither a uri nor an isLogin flag, and it shares enhanceJob,
        // so starting it cancels any of the other enhance runs.
        enhanceJob = sdk.repairPhoto(context, bitmap, selectTab)
            .flowOn(Dispatchers.IO)
            .onStart {
                enhanceState.value = CutoutResult.RetouchLoading(null)
            }.catch { t ->
                t.printStackTrace()
                if (t is CancellationException) return@catch

                enhanceState.value = CutoutResult.Error(t as? Exception ?: Exception(t))
                reportFailure(context, t, 0)
            }.onEach {
                enhanceState.value = it
                FreeTrialManager.getInstance().requestFreeTrialPoint()
            }.onCompletion {
                enhanceState.value = CutoutResult.Idle(null)
            }.launchIn(viewModelScope)
    }

    fun startScaleProImageEnhance(
        context: Context,
        bitmap: Bitmap?,
        selectTab: Int
    ) {
        enhanceJob?.cancel()
        val sdk = CutoutSdk.getInstance()
        // As in colorize, this value is the inverse of hasValidToken.
        val isLogin = !UserManager.instance.hasValidToken()

        enhanceJob = sdk.scaleProEnhance(
            context,
            bitmap,
            selectTab,
            isLogin
        ).flowOn(Dispatchers.IO)
            .onStart {
                enhanceState.value = CutoutResult.RetouchLoading(null)
            }.catch { t ->
                t.printStackTrace()
                if (t is CancellationException) return@catch

                enhanceState.value = CutoutResult.Error(t as? Exception ?: Exception(t))
                reportFailure(context, t, 0)
            }.onEach {
                enhanceState.value = it
                FreeTrialManager.getInstance().requestFreeTrialPoint()
            }.onCompletion {
                enhanceState.value = CutoutResult.Idle(null)
            }.launchIn(viewModelScope)
    }

    fun startElleRex(
        context: Context,
        bitmap: Bitmap,
        intensity: Float,
        smoothness: Float,
        removeBlemishes: Boolean
    ) {
        beautyJob?.cancel()
        val sdk = CutoutSdk.getInstance()

        beautyJob = sdk.beautifyImage(
            context,
            bitmap,
            smoothness,
            intensity,
            removeBlemishes
        ).flowOn(Dispatchers.IO)
            .onStart {
                beautyState.value = CutoutResult.RetouchLoading(null)
            }.catch { t ->
                t.printStackTrace()
                // Payment failures keep their code and message inside an ElleRexException, while
                // any other throwable goes through ExceptionMapper. Beauty failures are not passed
                // to reportFailure.
                val e = if (t is PaymentApiException) {
                    ElleRexException(t.code, t.message)
                } else {
                    ExceptionMapper.toException(t)
                }

                beautyState.value = CutoutResult.Error(e)
            }.onEach {
                // The SDK's raw value is wrapped in Success, unlike the enhance variants, whose
                // emissions are stored as they are.
                beautyState.value = CutoutResult.Success(it)
            }.onCompletion {
                beautyState.value = CutoutResult.Idle(null)
            }.launchIn(viewModelScope)
    }

    /**
     * The batch item's pictures that photo enhance opens are cached first: the enhance state goes
     * through RetouchLoading, the pair as its Success (or the failure as its Error) and Idle, as a
     * finished enhance run's does.
     */
    fun onBatchCacheStart() {
        enhanceState.value = CutoutResult.RetouchLoading(null)
    }

    fun onBatchCacheError(t: Throwable) {
        t.printStackTrace()
        // The throwable is always wrapped in a plain Exception without ExceptionMapper, so a batch
        // error carries the original failure as its cause.
        enhanceState.value = CutoutResult.Error(Exception(t))
    }

    /** keys holds the cache paths of the source and the result and the model that made the result. */
    fun onBatchImageCached(source: Bitmap, result: Bitmap, keys: Triple<String, String, Int>) {
        // For example, keys ("a.jpg", "b.jpg", 2) gives BitmapRequest(source, "a.jpg", result,
        // "b.jpg", 2), which is the same Success payload that enhanceFlow produces.
        enhanceState.value = CutoutResult.Success(BitmapRequest(source, keys.first, result, keys.second, keys.third))
    }

    fun onBatchCacheCompleted() {
        enhanceState.value = CutoutResult.Idle(null)
    }

    /**
     * Colorize passes type 1 and every enhance variant passes 0. Type 0 maps to "PhotoEnhance" and
     * any other value maps to "PhotoColorize".
     */
    private suspend fun reportFailure(context: Context, t: Throwable, type: Int): String? {
        // -1008: no network connection
        if (t is CutoutException && t.errorCode == -1008) {
            val tip = context.getString(R.string.key_current_no_net)
            // The toast only covers the no-network code, and the report below still runs for that
            // failure too.
            ToastUtils.showToastWithBackground(context, tip)
        }

        val functionName = if (type == 0) "PhotoEnhance" else "PhotoColorize"
        // The report is sent with the stored startTime, and its returned text is kept in
        // reportMessage before it is handed back to the caller.
        reportMessage =
            CutoutHelper.instance.reportError(context, startTime, functionName, t)
        return reportMessage
    }
}
