/*
 * Reacts only to State.Error values and ignores all other states.
 */
package account.login

import app.login.ErrorDialogs
import app.privacy.PrivacyManager
import com.pelnemex.account.base.R
import com.pelnemex.common.util.ToastUtil
import com.zhy.http.okhttp.model.State

class CaptchaErrorHandler(private val fragment: CaptchaVerifyFragment) :
    (State) -> Unit {
    override fun invoke(p1: State) {
        if (p1 is State.Error) {
            // With phone input disabled, an HTTP 400 carrying status 11000 shows the
            // email-unregistered toast; every other error goes to the shared error dialog.
            if (!fragment.phoneEnabled && p1.httpResponseCode == 400 && p1.status == 11000) {
                ToastUtil.showSafe(fragment.context, R.string.account_email_unregister)
            } else {
                ErrorDialogs.showError(PrivacyManager.getContext(), p1)
            }
        }
    }

}
