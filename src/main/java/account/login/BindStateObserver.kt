package account.login

import app.cutout.support.AccountActionProvider
import androidx.lifecycle.Observer
import account.dialog.AccountConfirmDialog
import app.login.ErrorDialogs
import com.pelnemex.account.base.R
import com.dratalor.accountui.ui.activity.AccountBinderActivity
import com.dratalor.accountui.ui.activity.BaseAccountActivity
import com.zhy.http.okhttp.model.State

/**
 * Shows and hides the loading dialog and reports bind errors. It does nothing unless the host
 * activity is an AccountBinderActivity.
 */
class BindStateObserver(val fragment: BindEmailFragment) : Observer<Any?> {
    override fun onChanged(s: Any?) {
        // A posted value that is not a State throws ClassCastException here.
        val state: State = s as State
        val activity = fragment.activity
        val baseAccountActivity: BaseAccountActivity<*>? = if (activity is AccountBinderActivity) activity else null
        if (baseAccountActivity == null) return

        when (state) {
            is State.Loading -> baseAccountActivity.showLoadingDialog("", false)
            is State.Error -> {
                baseAccountActivity.hideLoadingDialog()

                // Status 11020 shows the already-bound dialog. Every other error goes to the
                // generic binder error dialog.
                if ((state as State.Error).status == 11020) {
                    // 如果是已绑定状态码，则弹出提示框
                    AccountConfirmDialog.defaultTitle = ""
                    AccountConfirmDialog.defaultPrefix = ""
                    AccountConfirmDialog.defaultContent = ""
                    AccountConfirmDialog.defaultConfirmText = ""
                    val dialog = AccountConfirmDialog()
                    // 已绑定其他账号
                    val content = fragment.getString(R.string.account_center_alreadyEmailBoundAnotherUser)
                    dialog.content = content
                    AccountConfirmDialog.defaultContent = content
                    dialog.cancelCallback = AccountActionProvider(fragment, 2)
                    dialog.show(fragment.childFragmentManager, "")
                } else {
                    ErrorDialogs.show(
                        baseAccountActivity, state,
                        ErrorDialogs.ErrorScene.BINDER, false
                    )
                }
            }
            else -> baseAccountActivity.hideLoadingDialog()
        }
    }
}
