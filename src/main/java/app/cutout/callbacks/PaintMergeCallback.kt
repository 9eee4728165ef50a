/*
 * Takes a source bitmap and a painted bitmap, runs a retouch merge and routes its result to
 * success, error, start and completion actions. With no network the error action gets the
 * no-network message and no work starts. Otherwise the SDK's retouch flow, built with the user's
 * VIP status, runs on the IO dispatcher and is launched in the cutout view model's scope, so it
 * lives as long as that view model.
 */
package app.cutout.callbacks

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.cutout.coroutine.RetouchImageFlow
import app.state.UiState
import app.vip.VipManager
import callback.MergeSuccessAction
import com.pelnemex.common.network.NetWorkUtil
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import cutout.CutoutSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import widget.MergeStartAction

class PaintMergeCallback(val activity: CutoutActivity) : Function2<Bitmap, Bitmap, Unit
        > {
    override fun invoke(srcBitmap: Bitmap, paintBitmap: Bitmap) {
        with(activity) {
            val cutoutViewModel = cutoutViewModel
            val successAction = MergeSuccessAction(this, 1)
            val startAction = MergeStartAction(2)
            val errorAction = RetouchOrHomeCallback(this, 0)
            val completeAction = RetouchLoadingProvider(this)
            if (!NetWorkUtil.isConnectNet(this)) {
                errorAction(getString(R.string.key_current_no_net))
            } else {
                val mergeFlow = CutoutSdk.getInstance().buildRetouchFlow(
                    this, srcBitmap, paintBitmap, false, false,
                    VipManager.isVip()
                )
                RetouchImageFlow(mergeFlow).flowOn(Dispatchers.IO)
                    .onEach { res ->
                        when (res) {
                            is UiState.Success -> successAction(res.data)
                            is UiState.Failure -> errorAction(getString(R.string.key_process_error))
                            else -> {
                            }
                        }
                    }
                    .onStart { startAction() }
                    .onCompletion { completeAction() }
                    .launchIn(cutoutViewModel.viewModelScope)
            }
        }

    }
}
