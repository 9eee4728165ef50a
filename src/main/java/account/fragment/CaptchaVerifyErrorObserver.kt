package account.fragment

import androidx.lifecycle.Observer
import app.account.login.ErrorDialogHelper
import appcontext.AppContextHolder
import com.pelnemex.account.base.R
import com.pelnemex.common.util.ToastUtil
import com.zhy.http.okhttp.model.State

/** Shows a failed request of a [CaptchaVerifyFragment]. */
class CaptchaVerifyErrorObserver(private val fragment: CaptchaVerifyFragment) : Observer<State?> {
    override fun onChanged(value: State?) {
        // A null or non-error state does nothing.
        if (value is State.Error) {
            // Only email mode with HTTP 400 and status 11000 gets the toast. Every other
            // error uses the generic dialog.
            if (!fragment.isPhoneMode && value.httpResponseCode == 400 && value.status == 11000) {
                // The email hasn't been registered yet
                ToastUtil.showSafe(fragment.context, R.string.account_email_unregister)
            } else {
                ErrorDialogHelper.showError(AppContextHolder.appContext, value)
            }
        }
    }
}
