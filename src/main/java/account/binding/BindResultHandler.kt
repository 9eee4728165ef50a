/*
 * Handles a successful bind result: it shows the success toast, closes the one-key activity,
 * reports login success with the user and the request's method, and then runs callback.
 */
package account.binding

import androidx.fragment.app.FragmentActivity
import app.event.AppEvent
import app.login.LoginEvents
import app.login.OneKeyHelper
import com.pelnemex.account.base.R
import com.pelnemex.common.util.ToastUtil
import user.model.BaseUserInfo

class BindResultHandler(
    private val activity: FragmentActivity,
    private val request: AppEvent.DismissEvent?,
    private val callback: (()->Unit)
) : (BaseUserInfo?) -> Unit {
    override fun invoke(userInfo: BaseUserInfo?) {
        ToastUtil.showSafe(activity, R.string.account_bind_success)
        OneKeyHelper.finishOneKeyActivity()
        // userInfo and request are force-unwrapped here, so a null for either throws
        // NullPointerException after the toast and finish have already run, and callback is
        // skipped.
        LoginEvents.onLoginSuccess(
            AppEvent.DismissEvent(
                userInfo!!,
                request!!.method
            )
        )
        callback()
    }
}
