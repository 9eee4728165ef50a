package retouch2

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.bitmap3.AppUtils
import app.user.FreeTrialManager
import app.user.UserManager
import com.melvovan.drararix.lib.base.R
import com.pelnemex.common.network.NetWorkUtil
import cutout.CutoutSdk
import imageutil.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payment.google.LogUtil
import viewmodel.BaseViewModel

class ImageRetouchViewModel : BaseViewModel() {

    @JvmField
    var loading=false

    /**
     * Sends the picture and the painted mask to the retouch task and hands the picture it makes to
     * onSuccess; onFinish runs at the end either way. A source that is not a PNG (autoMatting) is
     * uploaded as JPEG. Offline, only the no-network message shows.
     */
    fun retouchImage(
        context: Context,
        bitmap: Bitmap,
        mask: Bitmap,
        autoMatting: Boolean,
        onSuccess: (Bitmap) -> Unit,
        onFinish: () -> Unit
    ) {
        if (!NetWorkUtil.isConnectNet(context)) {
            ToastUtils.showToast(context, context.getString(R.string.key_current_no_net))
            onFinish()
            return
        }
        val loggedIn = UserManager.getInstance().isLoggedIn()
        viewModelScope.launch {
            loading = true
            try {
                val url = CutoutSdk.getInstance()
                    .retouchFlow(context, bitmap, mask, autoMatting, loggedIn, loggedIn)
                    .flowOn(Dispatchers.IO)
                    .first()
                val result = withContext(Dispatchers.IO) {
                    AppUtils.downloadBitmapWithHash(url, false)
                } ?: throw Exception("Download edited image failed")
                onSuccess(result.first)
                FreeTrialManager.getInstance().requestFreeTrialPoint()
            } catch (e: Exception) {
                LogUtil.logError(className, StringBuilder("Retouch image error: "), e)
                ToastUtils.showToast(context, context.getString(R.string.key_process_error))
            } finally {
                loading = false
                onFinish()
            }
        }
    }
}
