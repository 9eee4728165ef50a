package app.cutout.enhance2

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.cutout.AiRetouchCoroutine
import cutout.CutoutSdk
import app.cutout.enhance4.RetouchImageFlow
import app.cutout.enhance4.RetouchStartErrorHandler
import app.cutout.enhance4.RetouchResultCollector
import app.cutout.layout.CollectFlowLauncher
import app.cutout.enhance.SaveResultHandler
import app.flow.BlockFlow
import app.flow.CatchFlow
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn

/**
 * Lambda passed as the bitmap callback from PhotoEnhanceActivity.
 * Runs the retouch request for the received bitmap in the view model scope;
 * errors go to [PhotoEnhanceErrorHandler].
 * invoke(Bitmap: Object): Unit
 */
class PhotoEnhanceRequestAction(private val activity: PhotoEnhanceActivity) : Function1<Any, Any?> {

    override fun invoke(bitmapObj: Any): Any? {
        val bitmap = bitmapObj as Bitmap

        // Build the result and error callbacks from the activity
        val viewModel = activity.viewModel
        // Results go to SaveResultCallback. Errors go to PhotoEnhanceErrorHandler kind 0, which
        // clears the eraser loading state and then shows a toast or calls the status handler.
        val resultCallback = SaveResultHandler(activity, 1)
        val errorCallback = PhotoEnhanceErrorHandler(activity, 0)

        val cutoutSdk = CutoutSdk.getInstance()
        val blockFlow = BlockFlow<Pair<Boolean, Bitmap>> { AiRetouchCoroutine(cutoutSdk, bitmap, activity, this) }
        // Run the request on the IO dispatcher
        val ioFlow = RetouchImageFlow(blockFlow).flowOn(Dispatchers.IO)
        val errorHandler = RetouchStartErrorHandler(errorCallback)
        // The chain runs the IO request, then the error handler, then the result collector.
        val catchFlow = CatchFlow(ioFlow, errorHandler)
        val resultCollector = RetouchResultCollector(resultCallback)
        // viewModelScope cancels this when the view model is cleared.
        CollectFlowLauncher(catchFlow, resultCollector, 1).launchIn(viewModel.viewModelScope)
        return Unit
    }
}
