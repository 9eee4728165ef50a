/*
 * Runs the SDK's beauty, colorize and enhance image tasks as coroutine flows and publishes each
 * run's progress as a UiState that screens observe. Each start method wraps a task object as a
 * Flow, runs the task's own work on Dispatchers.IO and collects it in viewModelScope. Along the
 * way it writes the state flow of its kind at start, on each emission, on error and at the end.
 * The three enhance methods share one job and one state flow, so starting any of them cancels
 * whichever enhance run is still active. Enhance and colorize errors also go through
 * handleFailure, which may show a toast and reports the error through CutoutHelper.
 */
package app.cutout.enhance4

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.bitmap3.ToastHelper
import cutout.CutoutSdk
import app.cutout.ImageColorizeCoroutine
import app.cutout.PhotoEnhanceLambda
import app.cutout.StartBeautyImageTask
import app.cutout.StartImageEnhanceFlow
import app.cutout.StartScaleProEnhanceFlow
import app.cutout3.CutoutHelper
import app.exception.CutoutException
import app.state.UiState
import app.user.FreeTrialManager
import app.user.UserManager
import com.pelnemex.common.business.api.AppConfig
import com.google.android.gms.common.internal.f0_2
import com.melvovan.drararix.lib.base.R
import ellerex.ElleRexException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import network.WXNetworkException
import app.flow.k1_2
import java.util.concurrent.CancellationException
import viewmodel.BaseViewModel

class PhotoEnhanceViewModel : BaseViewModel() {

    /**
     * Only one enhance run is active at a time: startImageEnhance, startRepairPhotoImageEnhance
     * and startScaleProImageEnhance all cancel this job and then replace it.
     */
    private var enhanceJob: Job? = null
    private var colorizeJob: Job? = null

    /**
     * Each MutableStateFlow is written by its start method (enhanceStateFlow also by the cache
     * handlers of this package); the public property exposes it read-only through stateIn in
     * viewModelScope, beginning at Empty.
     */
    private val colorizeStateFlow =
        MutableStateFlow<UiState>(UiState.Empty())
    val colorizeState = colorizeStateFlow.stateIn(
        scope = viewModelScope,
        started = k1_2(),
        initialValue = UiState.Empty()
    )

    /**
     * Shared by all three enhance methods, so observers of enhanceState cannot tell which of them
     * produced a value.
     */
    internal val enhanceStateFlow =
        MutableStateFlow<UiState>(UiState.Empty())
    val enhanceState = enhanceStateFlow.stateIn(
        scope = viewModelScope,
        started = k1_2(),
        initialValue = UiState.Empty()
    )

    private var beautyJob: Job? = null
    private val beautyStateFlow =
        MutableStateFlow<UiState>(UiState.Empty())
    val beautyState = beautyStateFlow.stateIn(
        scope = viewModelScope,
        started = k1_2(),
        initialValue = UiState.Empty()
    )

    /**
     * Passed with each error report in handleFailure; taskIdString keeps whatever the last report
     * returned.
     */
    private var taskId = 0L
    private var taskIdString: String? = null


    /**
     * Runs the beauty task on the bitmap and wraps each result in UiState.Success before
     * publishing it to beautyState. whiteningDegree is passed to StartBeautyImageTask before
     * retouchDegree, and smoothDegree is a Boolean flag rather than a degree.
     */
    fun startElleRex(
        context: Context,
        inputBitmap: Bitmap,
        retouchDegree: Float,
        whiteningDegree: Float,
        smoothDegree: Boolean,
    ) {
        // Cancelling first means results from an earlier beauty run can no longer reach
        // beautyStateFlow once this run starts.
        beautyJob?.cancel()
        val startBeautyTask = StartBeautyImageTask(
            CutoutSdk.instance,
            context,
            inputBitmap,
            whiteningDegree,
            retouchDegree,
            smoothDegree
        )

        // flowOn moves only the task's own work to IO; onStart, catch, onEach and onCompletion run
        // in viewModelScope.
        val beautyTaskFlow = startBeautyTask
            .asFlow()
            .flowOn(Dispatchers.IO)
            .onStart {
                beautyStateFlow.value = UiState.EmptyStateFlow()
            }
            .catch {
                // Beauty errors are only logged and published; unlike the colorize and enhance
                // paths, nothing goes through handleFailure.
                it.printStackTrace()
                // A WXNetworkException keeps its status and message as an ElleRexException;
                // every other throwable goes through f0_2.c.
                val exception = when (it) {
                    is WXNetworkException -> {
                        ElleRexException(it.status, it.message)
                    }

                    else -> f0_2.c(it)
                }
                beautyStateFlow.value = UiState.Failure(exception)
            }
            .onEach {
                beautyStateFlow.value = UiState.Success(it)
            }
            .onCompletion {
                // onCompletion runs when the flow ends for any reason, including cancellation by
                // the next startElleRex call, so the state returns to Empty afterwards.
                beautyStateFlow.value = UiState.Empty()
            }
        beautyJob = beautyTaskFlow.launchIn(viewModelScope)
    }

    /**
     * Colorizes the bitmap; the task's last argument is true when the user has no valid token.
     * Errors pass through f0_2.c before being published as Failure, and are then reported with
     * type 1.
     */
    fun startImageColorize(
        context: Context,
        inputBitmap: Bitmap,
        uri: Uri?,
        highRes: Boolean
    ) {
        val startColorizeImageTask = ImageColorizeCoroutine(
            CutoutSdk.instance,
            uri,
            context,
            inputBitmap,
            highRes,
            !UserManager.instance.hasValidToken()
        )

        val colorizeTaskFlow = startColorizeImageTask
            .asFlow()
            .flowOn(Dispatchers.IO)
            .onStart {
                colorizeStateFlow.value = UiState.EmptyStateFlow()
            }
            .catch {
                // A throwable that is not an Exception, such as an Error, is wrapped so that
                // f0_2.c is always given an Exception.
                val e = when (it) {
                    is Exception -> it
                    else -> Exception(it)
                }
                colorizeStateFlow.value = UiState.Failure(f0_2.c(e))
                handleFailure(context, it, 1)
            }
            .onEach {
                // The task emits UiState values itself, so they are forwarded unchanged rather
                // than wrapped as on the beauty path.
                colorizeStateFlow.value = it
            }.onCompletion {
                colorizeStateFlow.value = UiState.Empty()
            }

        // The previous colorize run is cancelled before the new one is launched.
        colorizeJob?.cancel()
        colorizeJob = colorizeTaskFlow.launchIn(viewModelScope)
    }

    /**
     * Enhances the bitmap for the given face choice; inputUri may be null. Each emitted state is
     * forwarded and triggers one free-trial point request, so a task that emits three states makes
     * three requests.
     */
    fun startImageEnhance(
        context: Context,
        inputBitmap: Bitmap,
        inputUri: Uri?,
        highRes: Boolean,
        faceChoice: Int
    ) {
        enhanceJob?.cancel()
        // The identifier handed to the task depends only on whether the app distribution is
        // mainland.
        val uploadEventIdentifier: String =
            if (!AppConfig.distribution().isMainland()) "google.com" else "baidu.com"
        val backgroundColorRef = LayerItem2()
        val startImageEnhanceFlow = StartImageEnhanceFlow(
            CutoutSdk.instance,
            context,
            uploadEventIdentifier,
            !UserManager.instance.hasValidToken(),
            inputUri,
            highRes,
            inputBitmap,
            backgroundColorRef,
            faceChoice
        )

        val createImageEnhanceTaskFlow = startImageEnhanceFlow
            .asFlow()
            .flowOn(Dispatchers.IO)
            .onStart {
                enhanceStateFlow.value = UiState.EmptyStateFlow()
            }
            .catch {
                it.printStackTrace()
                // Cancellation, as when a newer enhance call cancels enhanceJob, is neither
                // published nor reported. Any other throwable becomes a Failure and is reported
                // with type 0.
                if (it !is CancellationException) {
                    val e = when (it) {
                        is Exception -> it
                        else -> Exception(it)
                    }
                    enhanceStateFlow.value = UiState.Failure(e)
                    handleFailure(context, it, 0)
                }
            }
            .onEach {
                enhanceStateFlow.value = it
                FreeTrialManager.instance.requestFreeTrialPoint()
            }
            .onCompletion {
                enhanceStateFlow.value = UiState.Empty()
            }

        enhanceJob = createImageEnhanceTaskFlow.launchIn(viewModelScope)
    }

    /**
     * Same state handling as startImageEnhance, but the task is PhotoEnhanceLambda, which takes
     * only the bitmap and the face index, with no uri, high-res flag or token flag.
     */
    fun startRepairPhotoImageEnhance(context: Context, mInputBitmap: Bitmap, nEnhanceWhichFace: Int) {
        enhanceJob?.cancel()
        val enhanceTaskFlow = PhotoEnhanceLambda(
            CutoutSdk.instance,
            context,
            mInputBitmap,
            nEnhanceWhichFace)
            .asFlow()
            .flowOn(Dispatchers.IO)
            .onStart {
                enhanceStateFlow.value = UiState.EmptyStateFlow()
            }
            .catch {
                it.printStackTrace()
                if (it !is CancellationException) {
                    val e = when (it) {
                        is Exception -> it
                        else -> Exception(it)
                    }
                    enhanceStateFlow.value = UiState.Failure(e)
                    handleFailure(context, it, 0)
                }
            }
            .onEach {
                enhanceStateFlow.value = it
                FreeTrialManager.instance.requestFreeTrialPoint()
            }
            .onCompletion {
                enhanceStateFlow.value = UiState.Empty()
            }

        enhanceJob = enhanceTaskFlow.launchIn(viewModelScope)
    }

    /**
     * Scale-pro variant: scale goes to StartScaleProEnhanceFlow as it is, together with the
     * no-valid-token flag. The Flow is built first, but the operator chain that follows matches
     * the other enhance methods.
     */
    fun startScaleProImageEnhance(
        context: Context,
        inputBitmap: Bitmap,
        scale: Int
    ) {
        enhanceJob?.cancel()
        val scaleProEnhanceFlow: Flow<UiState> = StartScaleProEnhanceFlow(
            CutoutSdk.instance,
            context,
            inputBitmap,
            scale,
            !UserManager.instance.hasValidToken()
        ).asFlow()

        val createImageEnhanceTaskFlow = scaleProEnhanceFlow
            .flowOn(Dispatchers.IO)
            .onStart {
                enhanceStateFlow.value = UiState.EmptyStateFlow()
            }
            .catch {
                it.printStackTrace()
                if (it !is CancellationException) {
                    val e = when (it) {
                        is Exception -> it
                        else -> Exception(it)
                    }
                    enhanceStateFlow.value = UiState.Failure(e)
                    handleFailure(context, it, 0)
                }
            }
            .onEach {
                enhanceStateFlow.value = it
                FreeTrialManager.instance.requestFreeTrialPoint()
            }
            .onCompletion {
                enhanceStateFlow.value = UiState.Empty()
            }

        enhanceJob = createImageEnhanceTaskFlow.launchIn(viewModelScope)
    }

    // type 0 reports as photo enhance, any other value as photo colorize
    private suspend fun handleFailure(context: Context, it: Throwable, type: Int): String? {
        // error code -1008 shows the no-network toast
        if (it is CutoutException && it.errorCode == -1008) {
            // The toast does not end this method; the error is still reported below.
            ToastHelper.showSimpleToast(
                context,
                context.getString(R.string.key_current_no_net)
            )
        }
        val isPhotoEnhance = type == 0
        // Both branches pass the same taskId and throwable, and only the label differs; the
        // report's result is stored in taskIdString and returned.
        taskIdString = if (isPhotoEnhance) {
            CutoutHelper.instance.reportError(context, taskId, "PhotoEnhance", it)
        } else {
            CutoutHelper.instance.reportError(context, taskId, "PhotoColorize", it)
        }
        return taskIdString
    }

}
