/*
 * Sends a cutout bitmap and optional text to the SDK's image processing and collects the result
 * flow in the AI view model's scope, keeping the launched job on the view model.
 */
package app.cutout.callbacks

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import cutout.CutoutSdk
import cutout.vm.AiModelRetouchFlow
import cutout.vm.AiModelRetouchErrorHandler
import cutout.vm.AiModelRetouchSuccessHandler
import imageutil.AppActionHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.host.CutoutErrorCallback

class CutoutBitmapCallback(private val activity: CutoutActivity) : (Any, Any?) -> Unit {
    override fun invoke(cutout: Any, edge: Any?) {
        val bitmap = cutout as Bitmap
        // A null edge passes through as null text.
        val text = edge as String?
        val viewModel = activity.aiViewModel
        val onSuccess = CutoutResultCallback(activity, 0)
        val onError = CutoutErrorCallback(activity, 1)
        val sizeInfo = AppActionHelper.getImageSizeInfo(1, bitmap.width, bitmap.height)
        val resultFlow = CutoutSdk.getInstance()
            .processImage(activity, null, bitmap, "ai-remove", 0, sizeInfo, text)
        // flowOn moves the SDK flow onto the IO dispatcher. catch comes before onEach, so it sends
        // upstream failures to the error callback but does not see exceptions thrown by the
        // success handler.
        viewModel.job = AiModelRetouchFlow(resultFlow)
            .flowOn(Dispatchers.IO)
            .catch(AiModelRetouchErrorHandler(onError, null))
            .onEach(AiModelRetouchSuccessHandler(onSuccess, null))
            .launchIn(viewModel.viewModelScope)
    }
}
