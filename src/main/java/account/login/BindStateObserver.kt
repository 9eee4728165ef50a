/*
 * Turns State values posted for a BindEmailFragment into loading and error UI on its host
 * activity. Loading shows the loading dialog. Any other value, null included, hides it. An error
 * with status 11020 opens a ConfirmDialog saying the email is bound to another user. Every other
 * error goes to ErrorDialogHelper under the BINDER type. Nothing happens unless the fragment's
 * activity is an AccountBinderActivity.
 */
package account.login

import dispatch.FragmentDispatcher
import androidx.lifecycle.Observer
import account.ui.ConfirmDialog
import app.account.login.ErrorDialogHelper
import com.pelnemex.account.base.R
import com.dratalor.accountui.ui.activity.AccountBinderActivity
import com.dratalor.accountui.ui.activity.BaseAccountActivity
import com.zhy.http.okhttp.model.State

class BindStateObserver(val fragment: BindEmailFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // A posted value that is not a State throws ClassCastException here; null (a finished request) only hides the loading dialog.
        val state: State? = value as State?
        val activity = fragment.activity
        // A detached fragment (null activity) or any other activity type makes the observer return
        // without touching dialogs.
        val baseAccountActivity: BaseAccountActivity<*>? = if (activity is AccountBinderActivity) activity else null
        if (baseAccountActivity == null) return

        when (state) {
            is State.Loading -> baseAccountActivity.showLoadingDialog("", false)
            is State.Error -> {
                baseAccountActivity.hideLoadingDialog()

                if ((state as State.Error).status == 11020) {
                    // 如果是已绑定状态码，则弹出提示框
                    ConfirmDialog.defaultTitle = ""
                    ConfirmDialog.defaultSubtitle = ""
                    ConfirmDialog.defaultContent = ""
                    ConfirmDialog.defaultConfirmText = ""
                    val dialog = ConfirmDialog()
                    // 已绑定其他账号
                    val content = fragment.getString(R.string.account_center_alreadyEmailBoundAnotherUser)
                    dialog.contentText = content
                    // Keeps the shared default content in line with this dialog's text.
                    ConfirmDialog.defaultContent = content
                    dialog.onCancel = FragmentDispatcher(fragment, 2)
                    dialog.show(fragment.childFragmentManager, "")
                } else {
                    // All non-11020 errors, such as a failed request status, use the shared helper
                    // with the BINDER category.
                    ErrorDialogHelper.showError(
                        baseAccountActivity, state,
                        ErrorDialogHelper.ErrorType.BINDER
                    )
                }
            }
            else -> baseAccountActivity.hideLoadingDialog()
        }
    }
}
