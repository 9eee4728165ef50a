/*
 * Starts an "ai-remove" retouch for a bitmap and an optional prompt. It builds an upload flow with
 * CutoutSdk and wraps it in AiModelRetouchFlow, which runs on the IO dispatcher. Errors go to
 * RetouchFailureCallback and results go to CacheInfoCallback, with collection launched in the
 * cutout view model's scope.
 */
package app.cutout.callbacks

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.bitmap3.AppUtils
import cutout.CutoutSdk
import app.cutout.coroutine.AiModelRetouchFlow
import app.cutout.coroutine.RetouchErrorHandler
import app.cutout.coroutine.RetouchResultHandler
import app.cutout.layout.CollectFlowLauncher
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn

/**
 * ai-remove：上传位图，在 ViewModel 作用域内收集结果，并把该 Job 记录到 retouchJob
 */
class AiRemoveBitmapLambda(val activity: CutoutActivity) : Function2<Bitmap, String?, Unit> {

    override fun invoke(bitmap: Bitmap, prompt: String?) {
        val viewModel = activity.cutoutViewModel
        val resultCallback = CacheInfoCallback(activity)
        val errorCallback = RetouchFailureCallback(activity)
        // The aspect-ratio label is worked out from the bitmap's own width and height, then sent
        // as imageSize in the upload request.
        val imageSize = AppUtils.calcAspectRatioLabel(1, bitmap.width, bitmap.height)
        val uploadFlow = CutoutSdk.getInstance().buildUploadFlow(
            activity,
            null,
            bitmap,
            "ai-remove",
            imageSize = imageSize,
            prompt = prompt,
        )
        // flowOn moves the upstream upload and model work onto IO. Because catch comes after it,
        // exceptions thrown upstream are handed to errorCallback.
        val retouchFlow = AiModelRetouchFlow(uploadFlow)
            .flowOn(Dispatchers.IO)
            .catch(RetouchErrorHandler(errorCallback))
        // Errors caught above go to RetouchFailureCallback; the job is stored in retouchJob,
        // replacing the earlier reference without cancelling it here.
        viewModel.retouchJob = CollectFlowLauncher(retouchFlow, RetouchResultHandler(resultCallback), 1)
            .launchIn(viewModel.viewModelScope)
    }

}
