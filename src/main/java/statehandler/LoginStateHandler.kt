package statehandler

import account.login.LoginFragment2
import app.account.login.ErrorDialogHelper
import com.dratalor.accountui.ui.activity.AccountLoginActivity
import com.dratalor.accountui.ui.activity.BaseAccountActivity
import com.zhy.http.okhttp.model.State

/**
 * The login request's state on the password login page (kind 2, LoginFragment2): the login screen's
 * loading dialog while it runs, the error after.
 */
class LoginStateHandler(private val target: Any, kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val fragment = target as LoginFragment2
        val state = value as State?
        // States are ignored unless the host is an AccountLoginActivity, which holds the dialog.
        val host: BaseAccountActivity<*> = fragment.activity as? AccountLoginActivity ?: return
        // Any state other than Loading or Error closes the loading dialog.
        when (state) {
            is State.Loading -> host.showLoadingDialog("", false)
            is State.Error -> {
                host.hideLoadingDialog()
                ErrorDialogHelper.showError(host, state)
            }
            else -> host.hideLoadingDialog()
        }
    }
}
