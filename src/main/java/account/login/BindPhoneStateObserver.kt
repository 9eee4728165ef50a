/*
 * Shows the bind-phone request's state on the bind screen while AccountBinderActivity hosts it.
 * Loading shows the activity's loading dialog, and every other state hides it. An error with
 * status 11020 opens a conflict dialog on the fragment's child fragment manager; any other error
 * goes to ErrorToastHelper. CaptchaConfig.isCustomBindDialog picks the conflict dialog:
 * BindResultDialog with the configured tip, or ConfirmDialog with the already-bound string, which
 * is the one the shown CaptchaConfig always picks.
 */
package account.login

import accountconfig.CaptchaConfig
import action.FragmentAction
import androidx.lifecycle.Observer
import com.pelnemex.account.base.R
import com.dratalor.accountui.ui.activity.AccountBinderActivity
import com.zhy.http.okhttp.model.State
import account.ui.BindResultDialog
import account.ui.ConfirmDialog
import dispatch.FragmentDispatcher
import errors.ErrorToastHelper
import listener.FragmentCallback

/** The bind-phone branch (kind 1) of ObserverDispatcher: loading and error states of the bind. */
class BindPhoneStateObserver(val target: BindPhoneFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val fragment = target
        // A null value fails every is-check and reaches the last branch, which only hides the
        // dialog; a value that is not a State throws ClassCastException.
        val state = value as State?
        val activity = fragment.activity as? AccountBinderActivity
        // With any other host nothing is shown, not even the conflict dialog.
        if (activity != null) {
            if (state is State.Loading) {
                activity.showLoadingDialog("", false)
            } else if (state is State.Error) {
                activity.hideLoadingDialog()
                // 11020: 手机号已绑定其他账号
                if (state.status == 11020) {
                    if (CaptchaConfig.isCustomBindDialog()) {
                        // The static bindFailedDefault and contentDefault fields are reset, then set to
                        // match the dialog now shown.
                        BindResultDialog.bindFailedDefault = false
                        BindResultDialog.contentDefault = ""
                        val dialog = BindResultDialog()
                        dialog.bindFailed = true
                        BindResultDialog.bindFailedDefault = true
                        dialog.contentText = CaptchaConfig.bindConflictTip
                        BindResultDialog.contentDefault = dialog.contentText
                        // Confirm runs FragmentCallback kind 1 on the fragment; cancel runs
                        // FragmentAction kind 5, which opens the bind help page.
                        dialog.onConfirm = FragmentCallback(fragment, 1)
                        dialog.onCancel = FragmentAction(fragment, 5)
                        dialog.show(fragment.childFragmentManager, "")
                    } else {
                        // All static default* fields are cleared, and only the content is
                        // recorded for this dialog.
                        ConfirmDialog.defaultTitle = ""
                        ConfirmDialog.defaultSubtitle = ""
                        ConfirmDialog.defaultContent = ""
                        ConfirmDialog.defaultConfirmText = ""
                        val dialog = ConfirmDialog()
                        val content = fragment.getString(R.string.account_center_alreadyPhoneBoundAnotherUser)
                        dialog.contentText = content
                        ConfirmDialog.defaultContent = content
                        dialog.onConfirm = FragmentDispatcher(fragment, 4)
                        dialog.show(fragment.childFragmentManager, "")
                    }
                } else {
                    // Every other error status gets the binder-sourced error toast instead of a
                    // dialog.
                    ErrorToastHelper.showError(activity, state, ErrorToastHelper.Source.BINDER)
                }
            } else {
                activity.hideLoadingDialog()
            }
        }
    }
}
