/*
 * Uploads a bitmap with the "ai-remove" type through CutoutSdk and hands the cached result to the
 * eraser layout. The upload flow is wrapped, runs on the IO dispatcher and passes through
 * RetouchModelErrorHandler, which feeds ForceLoginErrorCallback. RetouchModelResultHandler
 * collects it and passes results to PhotoEnhanceCacheCallback.
 */
package app.cutout.enhance2

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import cutout.CutoutSdk
import app.cutout.enhance4.RetouchModelErrorHandler
import app.cutout.enhance4.RetouchModelResultHandler
import app.cutout.layout.CollectFlowLauncher
import app.cutout.callbacks.ForceLoginErrorCallback
import app.main.viewmodel.FlowWrapper
import app.flow.CatchFlow
import app.bitmap3.AppUtils
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn

/**
 * Lambda: sends the bitmap with the "ai-remove" type through the upload request
 * in the view model scope and passes the cached result to [PhotoEnhanceCacheCallback].
 * invoke(Bitmap: Object, String: Object): Unit
 */
class PhotoEnhanceEraseAction(private val activity: PhotoEnhanceActivity) : Function2<Any, Any?, Any?> {
    override fun invoke(maskBitmap: Any, sessionId: Any?): Any? {
        val bitmap = maskBitmap as Bitmap
        // The session id may be null and is forwarded unchanged to the upload request.
        val id = sessionId as String?
        val viewModel = activity.viewModel
        // Kind 0 selects the activity branch, which calls updateFixedImage on aiEraserLayout only
        // when that layout is non-null.
        val cacheCallback = PhotoEnhanceCacheCallback(activity, 0)
        val errorCallback = ForceLoginErrorCallback(activity, 1)
        val w = bitmap.width
        val h = bitmap.height
        // The aspect ratio label is derived from the bitmap's own width and height and sent with
        // the upload.
        val ratioLabel = AppUtils.calcAspectRatioLabel(1, w, h)
        val cutoutSdk = CutoutSdk.getInstance()
        val uploadFlow = cutoutSdk.buildUploadFlow(activity, null, bitmap, "ai-remove", 0, ratioLabel, id, 80)
        val wrappedFlow = FlowWrapper(uploadFlow, 1)
        val ioFlow = wrappedFlow.flowOn(Dispatchers.IO)
        val errorHandler = RetouchModelErrorHandler(errorCallback)
        val catchFlow = CatchFlow(ioFlow, errorHandler)
        val resultHandler = RetouchModelResultHandler(cacheCallback)
        val collectFlow = CollectFlowLauncher(catchFlow, resultHandler, 1)
        // Launched in viewModelScope, so the upload is cancelled along with the view model.
        collectFlow.launchIn(viewModel.viewModelScope)
        return Unit
    }
}
