/*
 * Serves two screens through one callback chosen by type. It casts the activity and value to match
 * the branch, so a wrong pairing fails with ClassCastException. The retouch branch builds a flow
 * from a CutoutBlock, runs it on the IO dispatcher and keeps its job on the AI view model. The
 * history branch only toggles the loading and empty views.
 */
package app.cutout.callbacks

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.cutout.ui.swap_face.AIImageHistoryActivity
import app.providers.setVisible
import app.user.UserManager
import cutout.CutoutSdk
import cutout.CutoutBlock
import cutout.vm.AiRetouchFlow
import cutout.vm.AiRetouchErrorHandler
import cutout.vm.AiRetouchSuccessHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Type 0 starts an AI retouch of the given bitmap in the cutout screen;
 * any other type updates the history screen from paging load states.
 */
class CutoutLoadListener(
    private val activity: BaseActivity,
    private val type: Int
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (type) {
            0 -> {
                val cutoutActivity = activity as CutoutActivity
                val bitmap = value as Bitmap
                val viewModel = cutoutActivity.aiViewModel
                val onSuccess = BeautyResultCallback(cutoutActivity)
                val onError = BeautyErrorCallback(cutoutActivity)
                val sdk = CutoutSdk.getInstance()
                val block = CutoutBlock(sdk, bitmap, cutoutActivity, null)
                // catch precedes onEach, so only failures of the block flow reach
                // BeautyErrorCallback, and each emitted result goes to BeautyResultCallback.
                viewModel.job = AiRetouchFlow(flow(block))
                    .flowOn(Dispatchers.IO)
                    .catch(AiRetouchErrorHandler(onError, null))
                    .onEach(AiRetouchSuccessHandler(onSuccess, null))
                    .launchIn(viewModel.viewModelScope)
            }

            else -> {
                val historyActivity = activity as AIImageHistoryActivity
                val loadStates = value as CombinedLoadStates
                val isLogin = UserManager.getInstance().isLogin()
                if (isLogin) {
                    val loadingView = historyActivity.binding.loadingView
                    // The loader shows only while the source's own refresh is loading and the list
                    // is empty, so a refresh over existing items shows no loader.
                    loadingView.setVisible(
                        loadStates.source.refresh is LoadState.Loading
                                && historyActivity.historyAdapter.itemCount == 0
                    )
                    // The empty view reads the combined refresh state. For example, a finished or
                    // failed first load with zero items shows it.
                    historyActivity.showEmptyView(
                        (loadStates.refresh is LoadState.NotLoading
                                || loadStates.refresh is LoadState.Error)
                                && historyActivity.historyAdapter.itemCount == 0
                    )
                } else {
                    // A logged-out user never sees the loader and always sees the empty view,
                    // whatever the load states are.
                    val loadingView = historyActivity.binding.loadingView
                    loadingView.setVisible(false)
                    historyActivity.showEmptyView(true)
                }
            }
        }
    }
}
