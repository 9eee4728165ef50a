/*
 * Maps each login request State sent to it for a PasswordLoginFragment onto the host activity's
 * loading dialog, a toast or an error dialog. It does nothing unless that activity is an
 * AccountLoginActivity, which also covers a detached fragment whose activity is null.
 */
package account.login

import com.pelnemex.account.base.R
import com.pelnemex.common.util.ToastUtil
import app.login.ErrorDialogs
import com.dratalor.accountui.ui.activity.AccountLoginActivity
import com.dratalor.accountui.ui.activity.BaseAccountActivity
import com.zhy.http.okhttp.model.State

internal class LoginStateObserver(private val owner: PasswordLoginFragment) :
    Function1<Any?, Unit> {
    override fun invoke(any: Any?) {
        // Any value that is not a State throws ClassCastException here.
        val state = any as State
        var accountActivity: BaseAccountActivity? = null
        if (owner.getActivity() !is AccountLoginActivity) {
            return
        }
        accountActivity = owner.getActivity() as BaseAccountActivity?
        if (state is State.Loading) {
            accountActivity!!.showLoadingDialog("", false)
        } else if (state is State.Error) {
            accountActivity!!.hideLoadingDialog()
            val error = state
            val errorResponse = state
            // A 400 response with status 11000 is reported as an unregistered email by a toast,
            // and no error dialog follows.
            if (errorResponse.httpResponseCode == 400 && errorResponse.status == 11000) {
                ToastUtil.showSafe(owner.getContext(),
                    R.string.account_email_unregister
                )
                return
            }
            ErrorDialogs.show(
                accountActivity,
                error,
                ErrorDialogs.ErrorScene.LOGIN,
                8
            )
        } else {
            // Every state other than Loading and Error just closes the loading dialog.
            accountActivity!!.hideLoadingDialog()
        }
    }
}
