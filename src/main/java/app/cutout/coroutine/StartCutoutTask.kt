/*
 * Reacts to each state of a cutout request. Loading and success states both report the image size
 * as a CutSize with a "WxHpx" label and log the larger side to analytics. Progress values are
 * forwarded unchanged. A success also builds the cutout layer on the IO dispatcher inside the view
 * model scope, then delivers the layer, sets progress to 100 and saves the request count, in that
 * order. A failure may show the key_current_no_net string as a toast and reports the error through
 * CutoutHelper with the start time and tag.
 */
package app.cutout.coroutine

import android.net.Uri
import analytics2.AnalyticsLogger
import appcontext.AppContextHolder
import androidx.lifecycle.viewModelScope
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R as CutoutR
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import app.exception.CutoutException
import app.cutout3.CutoutHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ai.model.ShadowCutoutResult
import app.network.NetworkCacheHelper
import app.state.UiState
import app.bitmap3.ToastHelper
import kotlin.math.max

class StartCutoutTask(
    private val onSizeReady: (CutSize) -> Any?,
    private val onProgress: (Int) -> Any?,
    private val viewModel: CutoutViewModel,
    private val activity: BaseActivity<*>,
    private val onLayerReady: (CutoutLayer?) -> Any?,
    private val imageUri: Uri,
    private val layer: CutoutLayer?,
    private val tag: String?,
    private val onError: (Exception, String?) -> Any?,
) : (UiState<Any?>) -> Unit {
    override fun invoke(result: UiState<Any?>) {
        when {
            result is UiState.Loading -> {
                val width = result.size.width
                val height = result.size.height
                val context = AppContextHolder.getInstance().getAppContext()
                // The label is empty when either side is 0: 0 x 1080 gives "", while 1920 x 1080
                // gives "1920x1080px".
                val sizeLabel = if (width != 0 && height != 0) "${width}x${height}px" else ""
                onSizeReady(
                    CutSize(
                        width,
                        height,
                        2,
                        sizeLabel,
                        context.getString(R.string.key_origin_image),
                        CutoutR.drawable.cutout_img_origin,
                    ),
                )
                // Logs the larger dimension, so 1920 x 1080 logs 1920.
                AnalyticsLogger.logUploadSize(max(result.size.width, result.size.height))
            }

            result is UiState.Progress -> {
                onProgress(result.progress)
            }

            result is UiState.Success -> {
                // A null payload ends handling with nothing reported, and a non-null payload of
                // another type makes the cast throw.
                val data = result.data as ShadowCutoutResult? ?: return
                val cutSize = data.cutSize
                val width = cutSize.width
                val height = cutSize.height
                val context = AppContextHolder.getInstance().getAppContext()
                // Same label rule as the loading branch, here taken from the size inside the
                // result.
                val sizeLabel = if (width != 0 && height != 0) "${width}x${height}px" else ""
                onSizeReady(
                    CutSize(
                        width,
                        height,
                        2,
                        sizeLabel,
                        context.getString(R.string.key_origin_image),
                        CutoutR.drawable.cutout_img_origin,
                    ),
                )
                AnalyticsLogger.logUploadSize(max(cutSize.width, cutSize.height))
                // The layer is built off the main thread. After withContext returns, the callbacks
                // run back in the view model scope's context, and the work is cancelled with the
                // view model.
                viewModel.viewModelScope.launch {
                    val createdLayer = withContext(Dispatchers.IO) {
                        val self = CutoutHelper.instance
                        // A null layer from the helper skips fitXY and is still passed to
                        // onLayerReady, followed by progress 100.
                        self.createCutoutLayerWithDefaults(imageUri, data, layer)?.apply {
                            fitXY = true
                        }
                    }
                    onLayerReady(createdLayer)
                    onProgress(100)
                    NetworkCacheHelper.instance.saveRequestCount()
                }
            }

            result is UiState.Failure -> {
                val error = result.error
                // The toast is shown only for this error code, but the error is reported either
                // way.
                if (error is CutoutException && error.errorCode == -1008) {
                    ToastHelper.showSimpleToast(activity, activity.getString(R.string.key_current_no_net))
                }
                viewModel.viewModelScope.launch {
                    CutoutHelper.instance.reportErrorWithCallback(
                        activity,
                        viewModel.startTime,
                        tag,
                        error as? Exception ?: Exception(error),
                        true,
                        onError,
                    )
                }
            }
        }
    }
}
