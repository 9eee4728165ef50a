/*
 * Mirrors the login request's state on LoginFragment: Loading shows the host activity's loading
 * dialog, every other state hides it, and an error also shows an error dialog. Only status 11080
 * is also reported to analytics as a login failure, tagged with the fragment's login type.
 */
package account.login

import analytics2.AnalyticsLogger
import app.account.login.ErrorDialogHelper
import appcontext.AppContextHolder
import com.dratalor.accountui.ui.activity.BaseAccountActivity
import com.zhy.http.okhttp.model.State

/**
 * The login request's state on LoginFragment.
 */
class LoginStateCallback(val fragment: LoginFragment) : (Any) -> Unit {
    override fun invoke(value: Any) {
        // Any value that is not a State throws ClassCastException.
        val state = value as State
        // Null when the fragment is not hosted by AccountLoginActivity (an account activity), so the
        // loading-dialog calls are skipped.
        val accountActivity = (fragment.activity as? BaseAccountActivity<*>)
        when (state) {
            is State.Loading -> {
                accountActivity?.showLoadingDialog("", false)
            }

            is State.Error -> {
                accountActivity?.hideLoadingDialog()
                val error = state
                // The error dialog is shown whether or not the host is an account activity.
                ErrorDialogHelper.showError(AppContextHolder.getContext(), error)
                val loginType = fragment.getLoginType()
                AppContextHolder.getInstance()
                if (error.status == 11080) {
                    AnalyticsLogger.trackLoginFailure(
                        loginType,
                        "verificationlimit_error",
                        error.status.toString(),
                        error.errorMessage
                    )
                }
            }

            else -> {
                accountActivity?.hideLoadingDialog()
            }
        }
    }
}
