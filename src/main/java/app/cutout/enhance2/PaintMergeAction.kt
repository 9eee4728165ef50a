/*
 * Sends a source bitmap and a paint bitmap to the CutoutSdk retouch request and runs it in the
 * activity's view model scope. A network check runs first. When the device is offline, the
 * no-network message goes to EnhanceMessageCallback and no flow is built. Otherwise the retouch
 * flow runs on the IO dispatcher and is collected through PhotoRetouchResultHandler.
 * PhotoRetouchCompletion and PhotoRetouchErrorHandler are chained after it, and the whole flow is
 * then launched.
 */
package app.cutout.enhance2

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import cutout.CutoutSdk
import app.cutout.enhance4.PhotoRetouchResultHandler
import app.cutout.enhance4.PhotoRetouchCompletion
import app.cutout.enhance4.PhotoRetouchErrorHandler
import app.cutout.layout.CollectFlowLauncher
import app.flow.CompletionFlow
import app.flow.FlowCombiner
import app.user.UserManager
import cutout.ui.DimensionSupplier
import app.cutout.enhance.DialogResultHandler
import com.pelnemex.common.network.NetWorkUtil
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn

/**
 * Lambda: sends the source bitmap together with the paint bitmap to the retouch request
 * in the view model scope, or reports a missing network connection to the error callback.
 * invoke(Bitmap: Object, Bitmap: Object): Unit
 */
class PaintMergeAction(private val activity: PhotoEnhanceActivity) : Function2<Any, Any, Any?> {
    override fun invoke(src: Any, paint: Any): Any? {
        val srcBitmap = src as Bitmap
        val paintBitmap = paint as Bitmap
        val viewModel = activity.viewModel
        val dialogResultHandler = DialogResultHandler(activity, 1)
        val dimensionSupplier = DimensionSupplier(1)
        val errorCallback = EnhanceMessageCallback(activity)
        val completionAction = EmptyEnhanceAction()
        // When the device is offline, the error callback gets the key_current_no_net string and
        // the method returns Unit without calling the SDK.
        if (!NetWorkUtil.isConnectNet(activity)) {
            errorCallback.invoke(activity.getString(R.string.key_current_no_net))
            return Unit
        }
        val cutoutSdk = CutoutSdk.getInstance()
        // The last argument carries the current login state from UserManager, and the two boolean
        // flags before it are passed as they stand.
        val retouchFlow = cutoutSdk.buildRetouchFlow(activity, srcBitmap, paintBitmap, false, true, UserManager.instance.isLoggedIn())
        // Run the request on the IO dispatcher
        val ioFlow = retouchFlow.flowOn(Dispatchers.IO)
        val resultHandler = PhotoRetouchResultHandler(dialogResultHandler, activity, errorCallback, viewModel)
        val collectFlow = CollectFlowLauncher(ioFlow, resultHandler, 1)
        val completion = PhotoRetouchCompletion(dimensionSupplier)
        val combinedFlow = FlowCombiner(collectFlow, completion)
        val errorHandler = PhotoRetouchErrorHandler(completionAction)
        // Nothing runs until this launch. Because it is tied to viewModelScope, the request is
        // cancelled when the view model is cleared.
        CompletionFlow(combinedFlow, errorHandler).launchIn(viewModel.viewModelScope)
        return Unit
    }
}
