/*
 * Mirrors a login request's state in the hosting login activity: a loading dialog while the
 * request runs, the shared login error dialog on failure, and a hidden dialog for any other state.
 */
package account.fragment

import app.account.login.ErrorDialogHelper
import com.dratalor.accountui.ui.activity.AccountLoginActivity
import com.dratalor.accountui.ui.activity.BaseAccountActivity
import com.zhy.http.okhttp.model.State

class LoginStateObserver(private val fragment: LoginPwdFragment2) : Function1<State, Unit> {
    override fun invoke(state: State) {
        // Does nothing when the fragment is detached or is hosted by another activity type.
        val host: BaseAccountActivity = fragment.activity as? AccountLoginActivity ?: return
        when (state) {
            is State.Loading -> {
                host.showLoadingDialog("", false)
            }

            is State.Error -> {
                host.hideLoadingDialog()
                ErrorDialogHelper.showError(
                    host,
                    state,
                    ErrorDialogHelper.ErrorAction.LOGIN
                )
            }

            else -> {
                host.hideLoadingDialog()
            }
        }
    }
}
