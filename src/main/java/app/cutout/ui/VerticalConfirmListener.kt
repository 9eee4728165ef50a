/*
 * Another kind-dispatched Function1 whose target and param must match the chosen branch. Kind 0
 * recomputes the VIP icon flag on a fragment's size adapter and redraws it. Kind 1 shows a toast
 * for a feedback result. Any other kind runs a retouch of the given bitmap as a chain of flow
 * stages, with a result handler and an error handler that call back into the enhance activity.
 */
package app.cutout.ui

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.enhance.EnhanceResultFlow
import app.enhance.RetouchErrorHandler
import app.enhance.RetouchResultHandler
import app.error.Result
import app.repair.CallbackDispatcher
import app.vip.VipManager
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity
import cutout.CutoutSdk
import cutout.retouchBlock
import descriptor.DescriptorFunction
import imageutil.ToastUtils
import account.VipInfo

class VerticalConfirmListener(
    private val target: Any,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as CalneMexFragment
                val vipInfo = param as VipInfo?
                fragment.sizeAdapter.let { adapter ->
                    adapter.vipEnabled = !(VipManager.holder.get().hasQuota(0) || !fragment.showVipIcon)
                    // A full refresh is used because the flag affects every visible row.
                    adapter.notifyDataSetChanged()
                }
            }
            1 -> {
                val context = target as Context
                val result = param as Result<*>
                // Only an exact Boolean true counts as success. A null, false or non-Boolean value
                // shows the commit error toast.
                if (result.value == true) {
                    ToastUtils.showToastWithBackground(context, context.getString(R.string.key_feedback_success))
                } else {
                    ToastUtils.showToastWithBackground(context, context.getString(R.string.key_feedback_commit_error))
                }
            }
            else -> {
                val activity = target as PhotoEnhanceActivity
                val bitmap = param as Bitmap
                val viewModel = activity.viewModel
                val errorCallback = DescriptorFunction(activity, 1)
                // Both callbacks are built from the activity with kind 1 and are passed only to
                // the result and error handlers below.
                val resultCallback = CallbackDispatcher(activity, 1)
                // Build the enhance flow and launch it in the view model's scope.
                val sdk = CutoutSdk.Companion.getInstance()
                val block = retouchBlock(sdk, bitmap, activity, null)
                val sourceFlow = wm.b1_2(block)
                // The wrapped source flow is paired with the IO dispatcher before any handler is
                // attached.
                val enhanceFlow = wm.h.m(EnhanceResultFlow(sourceFlow), kotlinx.coroutines.Dispatchers.IO)
                val resultHandler = RetouchResultHandler(resultCallback, null)
                // The result handler wraps the flow first and the error handler wraps that. The
                // outermost flow then receives viewModelScope.
                val handledFlow = wm.s_2(enhanceFlow, resultHandler)
                val errorHandler = RetouchErrorHandler(errorCallback, null)
                wm.h.n(wm.r0_2(handledFlow, errorHandler), viewModel.viewModelScope)
            }
        }
    }
}
