package app.cutout.enhance2

import app.bitmap3.ToastHelper
import app.exception.CutoutException
import network.WXNetworkException
import account.login.BindEmailFragment
import user.model.BaseUserInfo
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity

/**
 * Lambda class shared by two call sites, selected by [kind]:
 *  - kind 0 / PhotoEnhanceActivity: error callback when processing fails -> shows an error toast
 *    or calls the activity's handler for status 15030
 *  - other  / BindEmailFragment: passes the received user info to the fragment
 * invoke(Object): Unit
 */
class PhotoEnhanceErrorHandler(private val owner: Any, private val kind: Int) : Function1<Any?, Any?> {
    /**
     * kind 0 requires a Throwable. Other kinds require a non-null BaseUserInfo, or the !! below
     * throws.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val activity = owner as PhotoEnhanceActivity
                val error = value as Throwable

                // Hide the loading UI in the embedded eraser layout
                val eraserLayout = activity.aiEraserLayout
                // The eraser layout is optional. Without it, only the toast or the status handler
                // runs.
                if (eraserLayout != null) {
                    eraserLayout.isProcessing = false
                    eraserLayout.binding.fixImageView.setLoading(false)
                }

                // Unwrap CutoutException -> use its wrapped error
                val resolvedError: Throwable? = if (error is CutoutException) error.exception else error

                // A CutoutException is unwrapped once. Only a WXNetworkException with status 15030
                // reaches handleStatusError. Any other error, including a null inner throwable,
                // shows the generic toast.
                if (resolvedError is WXNetworkException && resolvedError.status == 15030) {
                    activity.showRetouchLimitDialog()
                } else {
                    // Generic error - show toast R.string.key_process_error
                    val ctx = activity.applicationContext
                    val msg = activity.getString(R.string.key_process_error)
                    ToastHelper.showSimpleToast(ctx, msg)
                }
                return Unit
            }
            else -> {
                val fragment = owner as BindEmailFragment
                val userInfo = value as BaseUserInfo?
                fragment.onEmailBound(userInfo)
                return Unit
            }
        }
    }
}
