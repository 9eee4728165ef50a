/*
 * Handles each result of a cutout upload by its kind and reports back through the constructor
 * callbacks. Ready and Success both build an origin-size CutSize for onSizeReady and record the
 * larger side as the upload size. Success also builds the layer on the IO dispatcher inside the
 * view model scope, then calls onLayerReady, reports progress 100 and flushes analytics. Progress
 * values are forwarded as they are, and errors are reported through the repository, with a
 * no-network toast first for one error code.
 */
package cutout.vm

import android.net.Uri
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsManager
import appcontext.AppContextHolder
import batch.BatchTask
import app.cutout2.CutoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.CutoutRepository
import result.CutoutResult
import imageutil.ToastUtils
import app.analytics.EventTracker
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import kotlin.math.max

class StartCutoutAction(
    private val activity: BaseActivity,
    private val viewModel: CutoutViewModel,
    private val imageUri: Uri,
    private val layer: CutoutLayer,
    private val taskName: String,
    private val onLayerReady: (CutoutLayer) -> Unit,
    private val onSizeReady: (CutSize) -> Unit,
    private val onProgress: (Int) -> Unit,
    private val onError: (Exception, String) -> Unit,
) {
    suspend operator fun invoke(result: CutoutResult<*>) {
        val contextProvider = AppContextHolder.contextProvider
        val trackerProvider = EventTracker.provider

        when (result) {
            is CutoutResult.Ready -> {
                val size = result.size
                val outWidth = size.width
                val outHeight = size.height
                val ctx = contextProvider.getInstance().getContext()
                // The label is width x height in pixels, so 1080 by 1920 gives "1080x1920px"; if
                // either side is 0 the label is empty.
                onSizeReady(
                    CutSize(
                        outWidth, outHeight, 2,
                        if (outWidth != 0 && outHeight != 0) "${outWidth}x${outHeight}px" else "",
                        ctx.getString(com.melvovan.drararix.lib.base.R.string.key_origin_image),
                        com.melvovan.drararix.module.cutout.R.drawable.cutout_img_origin
                    )
                )
                // Records the longer side, so a 1080x1920 image reports 1920.
                trackerProvider.getInstance().trackUploadSize(max(size.width, size.height))
            }

            is CutoutResult.Progress -> {
                onProgress(result.progress)
            }

            is CutoutResult.Success<*> -> {
                // A success whose data is not a BatchTask is dropped, and no size, layer or
                // progress update happens.
                val task = result.data as? BatchTask ?: return
                val calneMex = task.size
                val sizeWidth = calneMex.width
                val sizeHeight = calneMex.height
                val ctx = contextProvider.getInstance().getContext()
                onSizeReady(
                    CutSize(
                        sizeWidth, sizeHeight, 2,
                        if (sizeWidth != 0 && sizeHeight != 0) "${sizeWidth}x${sizeHeight}px" else "",
                        ctx.getString(com.melvovan.drararix.lib.base.R.string.key_origin_image),
                        com.melvovan.drararix.module.cutout.R.drawable.cutout_img_origin
                    )
                )
                trackerProvider.getInstance().trackUploadSize(max(calneMex.width, calneMex.height))

                // This is launched rather than awaited, so invoke returns before the layer exists;
                // the callbacks run later in the view model scope, after the IO work completes.
                viewModel.viewModelScope.launch {
                    val layerResult = withContext(Dispatchers.IO) {
                        val repo = CutoutRepository.getInstance()
                        repo.createLayer(imageUri, task, layer).apply { setFitXY(true) }
                    }
                    onLayerReady(layerResult)
                    // Progress reaches 100 only after onLayerReady has received the layer.
                    onProgress(100)
                    AnalyticsManager.getInstance().flush()
                }
            }

            is CutoutResult.Error -> {
                val error = result.throwable
                // Error code -1008 is shown to the user as a missing network connection
                if (error is CutoutException && error.errorCode == -1008) {
                    ToastUtils.showToastWithBackground(
                        activity,
                        activity.getString(com.melvovan.drararix.lib.base.R.string.key_current_no_net)
                    )
                }
                // Reporting runs for every error, including -1008, in its own coroutine; a
                // throwable that is not an Exception is wrapped so reportError gets an Exception.
                viewModel.viewModelScope.launch {
                    CutoutRepository.getInstance().reportError(
                        activity,
                        viewModel.lastUpdateTime,
                        taskName,
                        if (error is Exception) error else Exception(error),
                        true,
                        onError
                    )
                }
            }
        }
    }
}
