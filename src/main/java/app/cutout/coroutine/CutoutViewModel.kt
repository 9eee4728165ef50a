/*
 * Holds the cutout screen's watermark, material and template state, and runs the single-picture
 * jobs: decoding a picked image, rebuilding a layer with its filters, loading a template, saving
 * or listing watermark materials, listing output sizes, running a cutout and uploading error logs.
 * Most loaders build a cold flow, move its upstream to the IO dispatcher with flowOn, route start,
 * error and value events to small handler objects, and launch it in viewModelScope. State is
 * written to private-style MutableStateFlows and read through stateIn copies that start lazily.
 * The other methods report through caller callbacks instead, and the running cutout and retouch
 * jobs are cancelled when the view model is cleared.
 */
package app.cutout.coroutine

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import androidx.lifecycle.viewModelScope
import analytics2.AnalyticsLogger
import app.result2.Result
import app.bitmap3.AppUtils
import appcontext.AppContextHolder
import cutout.CutoutSdk
import app.cutout3.CutoutHelper
import app.cutout3.loadNewTemplateFlow
import app.cutout3.WatermarkMaterialSaver
import app.feedback.FeedbackUploader
import app.filter.AdjustFilter
import app.filter.BitmapFilter
import app.permission2.launchTask
import app.state.UiState
import app.vip.VipManager
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R as CutoutR
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.main.export.data.CutoutTemplate
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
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
import cutout.vm.CutoutTimeDistributionRecorder
import viewmodel.BaseViewModel

/**
 * ViewModel for the Cutout feature.
 * Exposes state through StateFlows and reports results through callbacks.
 */
class CutoutViewModel : BaseViewModel() {

    /**
     * Public and mutable, so any holder of this view model can set it; it starts at Complete, not
     * Idle.
     */
    val watermarkStateFlow =
        MutableStateFlow<Result<Any>>(Result.Complete())
    /**
     * With SharingStarted.Lazily the copy starts collecting on its first subscriber and keeps
     * going until viewModelScope ends; Idle is only seen until the source's current value is
     * copied in.
     */
    val watermarkResultFlow = watermarkStateFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = Result.Idle()
    )

    /**
     * Written only by loadWatermarkMaterials.
     */
    private val materialsStateFlow =
        MutableStateFlow<Result<Any>>(Result.Complete())
    /**
     * Same lazy sharing as the watermark copy: Idle only until the source's current Complete or
     * newer value arrives.
     */
    val materialsResultFlow = materialsStateFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = Result.Idle()
    )

    /** The template being loaded: its size while its pictures load, then its layers. */
    val cutoutStateFlow =
        MutableStateFlow<UiState<Any>>(UiState.Empty(null))
    /**
     * Lazy copy of cutoutStateFlow; it starts at Empty(null), the same value as its source.
     */
    val cutoutResultFlow = cutoutStateFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = UiState.Empty(null)
    )

    /**
     * Holds only the most recent startCutout launch, so onCleared cancels that one.
     */
    private var cutoutJob: Job? = null
    /**
     * Set outside this class and cancelled in onCleared like cutoutJob.
     */
    var retouchJob: Job? = null
    /**
     * Wall-clock millis recorded when a cutout flow starts collecting; StartCutoutTask receives
     * this view model and can read it.
     */
    var startTime: Long = 0

    /**
     * Decode the picked image (checked on the server while a refresh is pending); the bitmap's
     * cache copy is written in the background
     */
    fun decodeBitmapFromUri(
        uri: Uri,
        onDecoded: (Bitmap) -> Any?,
        onInvalid: () -> Any?,
        onComplete: () -> Any?
    ) {
        // The decoder emits at most one bitmap and nothing when decoding yields null. onStart runs
        // DecodeSuccessTask before decoding begins. Because catch sits before onEach, it only
        // handles failures from decoding, not exceptions thrown by DecodeBitmapTask.
        flow { UriBitmapDecoder(uri).decode(this) }
            .flowOn(Dispatchers.IO)
            .onStart { DecodeSuccessTask(onComplete)() }
            .catch { DecodeErrorTask(onInvalid, onComplete)(it) }
            .onEach { DecodeBitmapTask(onDecoded, this, onComplete)(it) }
            .launchIn(viewModelScope)
    }

    /**
     * Build new cutout layer with adjusted filters
     */
    fun buildNewCutoutLayer(
        layer: CutoutLayer?,
        bitmap: Bitmap,
        matteCachePath: String?,
        layerCachePath: String?,
        onResult: (CutoutLayer) -> Any?,
        x: Int,
        y: Int
    ) {
        // A null layer returns at once, so onResult is never called for it.
        if (layer == null) {
            return
        }

        // The block returns the applied newLayer, which launchTask hands to
        // CutoutLayerResultAction. The filter runs only when filterInfo differs from its default;
        // otherwise the input bitmap is reused. The rect comes from x, y and the bitmap's size:
        // x=10, y=20 and a 300×400 bitmap give Rect(10, 20, 310, 420).
        launchTask(
            block = {
                val filterInfo = layer.filterInfo
                val filterApplied = !filterInfo.isDefaultValue()
                val resultBitmap = if (filterApplied){
                    // The application context is used, so the filter holds no activity.
                    val context = AppContextHolder.instance.context
                    val adjustRendergraph = AdjustFilter(context, filterInfo)
                    BitmapFilter().filter(
                        bitmap,
                        adjustRendergraph
                    )
                } else bitmap
                val newLayer = layer.copy(
                    bitmap = resultBitmap,
                    maskCachePath = matteCachePath,
                    cutoutCachePath = layerCachePath,
                    x = x,
                    y = y,
                    rect = Rect(x, y, x + bitmap.width, y + bitmap.height)
                )
                val shadowParams =
                    CutoutHelper.instance.copyShadowParamsNormalized(newLayer?.shadowParams)
                newLayer?.apply {
                    // An empty or null layerCachePath keeps the cutout path set by copy; a
                    // non-empty one also moves the retouch path, but only when the layer already
                    // had one, so a layer without a retouch image stays without.
                    if (!layerCachePath.isNullOrEmpty()) {
                        cutoutCachePath = layerCachePath
                        if (!retouchImageCachePath.isNullOrEmpty()) {
                            retouchImageCachePath = layerCachePath
                        }
                    }
                    // Replaces the layer's shadow params with what CutoutHelper returns for the
                    // copied ones.
                    this.shadowParams = shadowParams
                }
            },
            onSuccess = CutoutLayerResultAction(onResult)
        )
    }

    /**
     * Loads the template's layers, from its cache or from its zip, into the template state.
     */
    fun loadNewTemplate(template: CutoutTemplate) {
        // The template is read on IO and each emitted value goes to the result continuation. catch
        // sits before onEach, so it handles loading failures only, not exceptions in the result
        // continuation.
        flow { loadNewTemplateFlow(CutoutHelper.instance, template, this) }
            .flowOn(Dispatchers.IO)
            .catch { LoadNewTemplateErrorContinuation(this@CutoutViewModel)(it) }
            .onEach { LoadNewTemplateResultContinuation(this@CutoutViewModel)(it) }
            .launchIn(viewModelScope)
    }

    /**
     * Keeps the picked picture as a watermark material; the picture and its material are published
     * to the watermark state.
     */
    fun saveWatermarkMaterial(context: Context, uri: Uri) {
        // The start handler runs before saving begins and gets the flow collector, as does the
        // error handler; success receives each emitted value.
        flow { WatermarkMaterialSaver(context, uri).save(this) }
            .flowOn(Dispatchers.IO)
            .onStart { SaveWatermarkStateStartHandler(this@CutoutViewModel)(this) }
            .catch { SaveWatermarkStateErrorHandler(this@CutoutViewModel)(this, it) }
            .onEach { SaveWatermarkStateSuccessHandler(this@CutoutViewModel)(it) }
            .launchIn(viewModelScope)
    }

    /**
     * Load watermark materials and publish the loading state
     */
    fun loadWatermarkMaterials() {
        // Order of states: onStart sets Loading before the upstream runs, each emission sets
        // Success, an upstream failure sets Error and onCompletion then runs. catch precedes
        // onStart and onEach, so it covers only the materials flow.
        CutoutHelper.instance.loadWatermarkMaterials()
            .flowOn(Dispatchers.IO)
            .catch { error ->
                materialsStateFlow.value =
                    Result.Error(error)
            }
            .onStart {
                materialsStateFlow.value =
                    Result.Loading()
            }
            .onEach { materials ->
                materialsStateFlow.value =
                    Result.Success(materials)
            }
            .onCompletion {
                // This runs after a normal end and after an error that catch swallowed. Complete
                // replaces only Loading, so Success or Error is kept for the collectors.
                if (materialsStateFlow.value is Result.Loading) {
                    // Reached when the flow ends without emitting or failing, leaving Loading;
                    // Complete then marks it done.
                    materialsStateFlow.value =
                        Result.Complete()
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * The size panel's entries: origin and custom (the picture's own size and the custom entry,
     * when given), then the platform sizes of this distribution.
     */
    fun loadCutSizes(origin: CutSize?, custom: CutSize?, onResult: (List<CutSize>) -> Unit) {
        // Used only for the localized names of the mainland entries.
        val appContext = AppContextHolder.instance.context
        val cutSizes = mutableListOf<CutSize>()
        // Null origin or custom entries are skipped, so the list starts with zero, one or two
        // caller entries, origin first.
        origin?.let { cutSizes.add(it) }
        custom?.let { cutSizes.add(it) }
        // Only the distribution picks the branch; every built-in entry passes 0 as its third
        // value.
        if (!AppConfig.distribution().isMainland()) {
            // Outside the mainland, the marketplaces' sizes; entries are shown in the order
            // they are added.
            cutSizes.add(CutSize(2000, 2000, 0, "2000x2000px", "Etsy", CutoutR.drawable.cutout_img_etsy))
            cutSizes.add(
                CutSize(
                    1080,
                    1080,
                    0,
                    "1080x1080px",
                    "Poshmark",
                    CutoutR.drawable.cutout_img_poshmark
                )
            )
            cutSizes.add(CutSize(1600, 1600, 0, "1600x1600px", "eBay", CutoutR.drawable.cutout_img_ebay))
            cutSizes.add(CutSize(1280, 1280, 0, "1280x1280px", "Depop", CutoutR.drawable.cutout_img_depop))
            cutSizes.add(
                CutSize(
                    1080,
                    1080,
                    0,
                    "1080x1080px",
                    "Mercari",
                    CutoutR.drawable.cutout_img_mercari
                )
            )
            cutSizes.add(
                CutSize(
                    2048,
                    2048,
                    0,
                    "2048x2048px",
                    "Shopify square",
                    CutoutR.drawable.cutout_img_shopify
                )
            )
            // Width comes first: this entry is 2000 wide and 1800 high, the next one 1600 wide and
            // 2000 high.
            cutSizes.add(
                CutSize(
                    2000,
                    1800,
                    0,
                    "2000x1800px",
                    "Shopify landscape",
                    CutoutR.drawable.cutout_img_shopify
                )
            )
            cutSizes.add(
                CutSize(
                    1600,
                    2000,
                    0,
                    "1600x2000px",
                    "Shopify portrait",
                    CutoutR.drawable.cutout_img_shopify
                )
            )
            // Equal sizes are not merged: several entries share 1080x1080 and differ only in label
            // and icon.
            cutSizes.add(CutSize(1080, 1080, 0, "1080x1080px", "Shopee", CutoutR.drawable.cutout_img_shopee))
            cutSizes.add(CutSize(2000, 2000, 0, "2000x2000px", "Amazon", CutoutR.drawable.cutout_img_amazon))
            cutSizes.add(
                CutSize(
                    1080,
                    1080,
                    0,
                    "1080x1080px",
                    "Mercado Libre",
                    CutoutR.drawable.cutout_img_mercado_libre
                )
            )
            cutSizes.add(CutSize(800, 600, 0, "800x600px", "Vinted", CutoutR.drawable.cutout_img_vinted))
            cutSizes.add(CutSize(1080, 1080, 0, "1080x1080px", "Lazada", CutoutR.drawable.cutout_img_lazada))
        } else {
            // On the mainland, the mainland shops' sizes.
            cutSizes.add(
                CutSize(
                    800,
                    800,
                    0,
                    "800x800px",
                    appContext.getString(BaseR.string.key_taobao),
                    CutoutR.drawable.cutout_img_taobao
                )
            )
            cutSizes.add(
                CutSize(
                    800,
                    800,
                    0,
                    "800x800px",
                    appContext.getString(BaseR.string.key_jd),
                    CutoutR.drawable.cutout_img_jd
                )
            )
            cutSizes.add(
                CutSize(
                    480,
                    480,
                    0,
                    "480x480px",
                    appContext.getString(BaseR.string.key_pdd),
                    CutoutR.drawable.cutout_img_pdd
                )
            )
            cutSizes.add(
                CutSize(
                    480,
                    480,
                    0,
                    "480x480px",
                    appContext.getString(BaseR.string.key_ele),
                    CutoutR.drawable.cutout_img_ele
                )
            )
            cutSizes.add(
                CutSize(
                    800,
                    600,
                    0,
                    "800x600px",
                    appContext.getString(BaseR.string.key_meituan),
                    CutoutR.drawable.cutout_img_meituan
                )
            )
            cutSizes.add(
                CutSize(
                    800,
                    800,
                    0,
                    "800x800px",
                    appContext.getString(BaseR.string.key_xianyu),
                    CutoutR.drawable.cutout_img_xianyu
                )
            )
        }
        // Called synchronously on the caller's thread; no coroutine is involved.
        onResult(cutSizes)
    }

    /**
     * Start cutout process with size and progress callbacks
     */
    fun startCutout(
        activity: BaseActivity<*>,
        contentUri: Uri,
        matteCachePath: String?,
        initialLayer: CutoutLayer?,
        onSizeDetected: (CutSize) -> Any?,
        onProgressUpdate: (Int) -> Any?,
        onResult: (CutoutLayer?) -> Any?,
        onError: (Exception, String?) -> Any?,
        isFaceCutout: Boolean
    ) {
        // Logged before the flow is built, whatever the cutout's outcome.
        AnalyticsLogger.logEvent("remove")
        val shadowParams = initialLayer?.shadowParams
        // The host string depends only on the distribution and goes to buildCutoutFlow as its
        // second argument.
        val cutoutName =
            if (AppConfig.distribution().isMainland) "baidu.com" else "google.com"
        // VIP status is read once at call time; a change during the cutout does not affect this
        // run.
        val isNonVip = !VipManager.isVip()

        // isFaceCutout runs the face cutout task instead of the segmentation task.
        cutoutJob = CutoutSdk.getInstance().buildCutoutFlow(activity,
            cutoutName, contentUri, isNonVip, shadowParams, isFaceCutout,
            CutoutTimeDistributionRecorder())
            .flowOn(Dispatchers.IO)
            .onStart {
                // Recorded when collection starts, after flowOn is applied.
                startTime = System.currentTimeMillis()
            }
            .onEach(
                StartCutoutTask(
                    onSizeDetected, onProgressUpdate, this, activity, onResult,
                    contentUri, initialLayer, matteCachePath, onError
                )::invoke
            )
            .launchIn(viewModelScope)
    }

    /**
     * Upload the cutout error log together with the local log folder
     */
    fun uploadErrorLog(
        context: Context,
        message: String?
    ) {
        // A null message is written into the text as "null". The Logs folder sits under the
        // external files dir, or the internal files dir when that is null; it is attached only if
        // it exists, otherwise the upload goes with an empty file list.
        launchTask(block = {
            val content = "PhotoApp抠图失败上传日志。 \n\n$message"
            val filePaths = ArrayList<String>()
            val logsDir = context.getExternalFilesDir(null)?.absolutePath ?: context.filesDir.absolutePath
            val logDirectory = File(logsDir + File.separator + "Logs")

            if (logDirectory.exists()) {
                filePaths.add(logDirectory.absolutePath)
            }

            FeedbackUploader(context)
                .sendFeedbackWithFiles("feedback@mail.example", AppUtils.appendUserInfo(content), filePaths, null)
        }, onSuccess = GoogleLoginErrorHandler(context, 0))
    }

    /**
     * Null jobs are skipped by the safe calls.
     */
    override fun onCleared() {
        super.onCleared()
        cutoutJob?.cancel()
        retouchJob?.cancel()
    }
}
