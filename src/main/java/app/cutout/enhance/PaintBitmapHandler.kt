/*
 * Starts a retouch request when invoked with a source bitmap and a painted bitmap. With no network
 * connection, it reports the no-network string through the error callback and sends nothing.
 * Otherwise it builds the SDK retouch flow, passing the user's logged-in state. It runs the SDK
 * flow on IO and collects it in the view model's scope. Each emission goes to a step coroutine
 * that shares the result handler, activity, error callback and view model. The start and complete
 * actions wrap the run.
 */
package app.cutout.enhance

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.action.RetouchCompleteAction
import cutout.CutoutSdk
import app.cutout.support.RetouchStartAction
import app.enhance.PhotoEnhanceRetouchCompleteCoroutine
import app.enhance.PhotoEnhanceRetouchStepCoroutine
import app.enhance.StartRetouchImageCoroutine
import app.user.UserManager
import com.pelnemex.common.network.NetWorkUtil
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class PaintBitmapHandler(private val activity: PhotoEnhanceActivity) : (Bitmap, Bitmap) -> Unit {
    private fun handlePaintedBitmaps(srcBitmap: Bitmap, paintBitmap: Bitmap) {
        val photoEnhanceViewModel = activity.getViewModel()
        val resultHandler = EnhanceResultHandler(activity)
        val startAction = RetouchStartAction(2)
        val errorCallback = LayerOrStringCallback(activity, 1)
        val completeAction = RetouchCompleteAction(3)
        if (!NetWorkUtil.isConnectNet(activity)) {
            errorCallback.invoke(activity.getString(R.string.key_current_no_net))
        } else {
            CutoutSdk.getInstance()
                .retouchFlow(
                    activity,
                    srcBitmap,
                    paintBitmap,
                    false,
                    true,
                    UserManager.getInstance().isLoggedIn()
                )
                .flowOn(Dispatchers.IO)
                .onEach(PhotoEnhanceRetouchStepCoroutine(resultHandler, activity, errorCallback, photoEnhanceViewModel))
                .onStart(StartRetouchImageCoroutine(startAction))
                .onCompletion(PhotoEnhanceRetouchCompleteCoroutine(completeAction))
                .launchIn(photoEnhanceViewModel.viewModelScope)
        }
    }

    override fun invoke(srcBitmap: Bitmap, paintBitmap: Bitmap) {
        handlePaintedBitmaps(srcBitmap, paintBitmap)
    }
}
