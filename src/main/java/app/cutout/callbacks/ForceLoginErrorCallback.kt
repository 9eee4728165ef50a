/*
 * Handles two force-login activity callbacks, chosen by caseId. Case 0 passes an Int progress
 * value to CutoutActivity's loading view. Every other id treats the value as a failure in
 * PhotoEnhanceActivity. The activity and value are cast per case, so a wrong id throws.
 */
package app.cutout.callbacks

import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.base.common.base.BaseForceLoginActivity
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity
import app.result.AppException
import network.WXNetworkException
import app.bitmap3.ToastHelper

class ForceLoginErrorCallback(
    val activity: BaseForceLoginActivity<*>,
    val caseId: Int
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (caseId) {
            0 -> {
                val activity = activity as CutoutActivity
                val e = value as Int
                // With no loading view, the progress is dropped.
                activity.loadingView?.updateProgress(e)
            }

            else -> {
                val activity = activity as PhotoEnhanceActivity
                val e = value as Throwable
                val eraserLayout = activity.aiEraserLayout
                // The eraser layout may be absent; when it is present, its processing flag and
                // loading state are reset before the error is reported.
                if (eraserLayout != null) {
                    eraserLayout.isProcessing = false
                    eraserLayout.binding.fixImageView.setLoading(false)
                }
                // An AppException is unwrapped to its cause, so that a wrapped network error with
                // status 15030 still opens the limit dialog. Any other error gets the generic
                // toast, including an AppException with a null cause.
                val error = if (e is AppException) e.cause else e
                if (error is WXNetworkException && error.status == 15030) {
                    activity.showRetouchLimitDialog()
                } else {
                    ToastHelper.showSimpleToast(
                        activity.applicationContext,
                        activity.getString(R.string.key_process_error)
                    )
                }
            }
        }
    }
}
