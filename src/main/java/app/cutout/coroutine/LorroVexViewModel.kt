/*
 * Prepares the batch cutout screen's backgrounds and runs its cutouts: a colour bitmap, a chosen
 * picture or a combined background are built in launchTask blocks, and colour results are also
 * cached in the background. Cutting is done by flows from the cutout SDK, either for one item
 * again or for the whole list, whose events go to callback objects that receive the activity and
 * the items. The only state kept is the lazily fetched SDK instance, whose upload is cancelled
 * when the view model is cleared.
 */
package app.cutout.coroutine

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.viewModelScope
import analytics2.AnalyticsLogger
import app.ai.model.ImageInfo
import app.ai.model.ShadowCutoutResult
import app.cutout.callbacks.BatchImageLoadCallback
import app.cutout.callbacks.BatchLayerShadowCallback
import app.cutout.callbacks.BatchLayerUpdater
import app.cutout.callbacks.ImageInvalidCallback
import app.cutout.callbacks.LorroVexAppendCallback
import app.cutout.callbacks.LorroVexSizeUpdater
import app.cutout4.LorroVexItem
import app.permission2.launchTask
import app.state.UiState
import app.vip.VipManager
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity
import com.pelnemex.common.business.api.AppConfig
import cutout.CutoutSdk
import cutout.vm.CacheBgBitmapErrorLogger
import cutout.vm.CutoutTimeDistributionRecorder
import app.permission2.launchTaskInBackground
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import viewmodel.BaseViewModel

/**
 * ViewModel for the Batch Cutout feature
 */
class LorroVexViewModel : BaseViewModel() {

    /**
     * Fetched on first use; onCleared also uses it, so clearing fetches it if nothing else did.
     */
    private val cutoutManager by lazy {
        CutoutSdk.getInstance()
    }

    /**
     * Cache background bitmap
     */
    fun cacheBgBitmap(bitmap: Bitmap) {
        // Runs off the main path; success is ignored and failures go to CacheBgBitmapErrorLogger
        // with this view model.
        launchTaskInBackground(
            block = { BgBitmapCacheTask(bitmap).run() },
            onSuccess = {},
            onError = CacheBgBitmapErrorLogger(this)
        )
    }

    /**
     * Makes the batch background: a bitmap a quarter of [size], filled with [color].
     */
    fun loadColorBitmap(size: CutSize?, color: Int, onResult: (Bitmap) -> Unit) {
        // On success ColorBitmapCallback passes the bitmap to onResult and then caches it; on
        // failure it only logs, so onResult is never called.
        launchTask(block = { ColorBitmapTask(size, color)() }, onSuccess = ColorBitmapCallback(onResult, this))
    }

    /**
     * Decodes the picture the user chose as the batch background.
     */
    fun loadImageBitmap(uri: Uri, onResult: (Bitmap) -> Unit) {
        // Results go through BatchImageLoadCallback with 1 as its first argument; the batch cutout
        // passes 0.
        launchTask(block = { DecodeUriTask(uri)() }, onSuccess = BatchImageLoadCallback(1, onResult, this))
    }

    /**
     * The background for pictures added to the batch: the chosen picture, else the colour
     * bitmap repainted, else a new one.
     */
    fun loadBackgroundBitmap(
        imageBitmap: Bitmap?,
        colorBitmap: Bitmap?,
        size: CutSize?,
        color: Int,
        onResult: LorroVexAppendCallback
    ) {
        // Results reach onResult through BackgroundBitmapCallback, which also receives this view
        // model.
        launchTask(
            block = { BackgroundBitmapTask(imageBitmap, colorBitmap, size, color)() },
            onSuccess = BackgroundBitmapCallback(onResult, this)
        )
    }

    /**
     * Cuts out one picture of the batch again (a failed one the user taps).
     */
    fun cutoutSingleImage(
        activity: LorroVexActivity,
        item: LorroVexItem,
        onStart: () -> Unit,
        onStarted: () -> Unit,
        onUpdate: () -> Unit,
        onSaveShown: () -> Unit,
        onComplete: () -> Unit
    ) {
        // Logged each time a single picture is retried.
        AnalyticsLogger.logEvent("remove")
        val host = if (AppConfig.distribution().isMainland) "baidu.com" else "google.com"
        // Shadow params and the face flag are read from the activity at call time; the host choice
        // matches the single-picture cutout.
        cutoutManager.buildCutoutFlow(
            activity, host, item.imageUri, !VipManager.isVip(), activity.getShadowParams(), activity.isFaceCutout,
            CutoutTimeDistributionRecorder()
        )
            .flowOn(Dispatchers.IO)
            .onStart {
                // onStart runs first, then SingleCutoutAction invokes onStarted with the
                // collector.
                onStart()
                SingleCutoutAction(onStarted).collect(this)
            }
            .onEach {
                // Only the UiState type is checked at runtime; the result type inside is assumed.
                @Suppress("UNCHECKED_CAST")
                SingleCutoutCollector(
                    BatchLayerShadowCallback(activity), item, BatchImageLoadCallback(0, activity, item),
                    LorroVexSizeUpdater(activity)
                ).collect(it as UiState<ShadowCutoutResult>)
                // Runs after each emission has been applied to the item.
                onUpdate()
            }
            .catch { SingleCutoutErrorHandler(onSaveShown).handle(this, it) }
            .onCompletion { LorroVexCompletion(onComplete).collect(this) }
            .launchIn(viewModelScope)
    }

    /**
     * Cuts out the batch's pictures in turn: each result or failure lands in its item, and the
     * list is told after each one.
     */
    fun cutoutBatchImages(
        activity: LorroVexActivity,
        items: List<LorroVexItem>,
        isFaceCutout: Boolean,
        onStart: () -> Unit,
        onStopped: () -> Unit,
        onComplete: () -> Unit,
        onUpdate: () -> Unit
    ) {
        // Logged once for the whole batch.
        AnalyticsLogger.logEvent("remove")
        // Items are mapped in order to their unique id and image uri, so results can be matched
        // back to items.
        val images = ArrayList(items.map { ImageInfo(it.uniqueId, it.imageUri) })
        // No flowOn is applied here, unlike the single cutout.
        cutoutManager.lorroVex(activity, images, !VipManager.isVip(), isFaceCutout, CutoutTaskHandler())
            .onStart { SingleCutoutAction(onStart).collect(this) }
            .onEach {
                // Each emission is applied to the items through BatchLayerUpdater, with invalid
                // pictures reported to the activity, then onUpdate tells the list. catch follows
                // onEach, so exceptions from these callbacks reach onStopped too.
                LorroVexResultContinuation(BatchLayerUpdater(items, activity), ImageInvalidCallback(activity))(it)
                onUpdate()
            }
            .catch { LorroVexErrorContinuation(onStopped)(this, it) }
            .onCompletion { LorroVexCompletion(onComplete).collect(this) }
            .launchIn(viewModelScope)
    }

    /**
     * Cancel any pending upload when the ViewModel is cleared
     */
    override fun onCleared() {
        // A null uploader is skipped by the safe call.
        super.onCleared()
        cutoutManager.ossUploader?.cancel()
    }
}
