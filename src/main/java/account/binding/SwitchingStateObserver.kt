/*
 * Observer shared by two screens and switched on kind: 0 hands each value to
 * AccountPhoneHomeActivity.finishOnEvent, and any other value reads it as a State for the
 * BindEmailFragment. Loading shows the host activity's loading dialog, and every other state hides
 * it. An error with status 11020 then opens a confirm dialog, and any other error goes to
 * ErrorDialogHelper with the BINDER action.
 */
package account.binding

import androidx.lifecycle.Observer
import com.pelnemex.account.base.R
import com.dratalor.accountui.ui.activity.AccountBinderActivity
import com.dratalor.accountui.ui.activity.AccountPhoneHomeActivity
import com.zhy.http.okhttp.model.State
import account.fragment.BindEmailFragment
import account.ui.ConfirmDialog
import app.account.login.ErrorDialogHelper
import app.callbacks.DelegateInvoker

class SwitchingStateObserver(target: Any, kind: Int) : Observer<Any> {
    val target = target
    val kind = kind
    override fun onChanged(obj: Any) {
        when (kind) {
            0 -> AccountPhoneHomeActivity.finishOnEvent(target as AccountPhoneHomeActivity, obj)
            else -> {
                val fragment = target as BindEmailFragment
                val state = obj as State
                // If the fragment has no activity, or its activity is not an
                // AccountBinderActivity, activity is null and the state is dropped with no dialog
                // shown.
                val activity = fragment.activity.let { if (it is AccountBinderActivity) it else null }
                activity?.let {
                    when (state) {
                        is State.Loading -> {
                            activity.showLoadingDialog("", false)
                        }
                        is State.Error -> {
                            activity.hideLoadingDialog()
                            if (state.status == 11020) {
                                // The static defaults are blanked before the dialog is built, and
                                // the content is then set both on this dialog and as the default.
                                ConfirmDialog.defaultTitle = ""
                                ConfirmDialog.defaultSubtitle = ""
                                ConfirmDialog.defaultContent = ""
                                ConfirmDialog.defaultConfirmText = ""
                                val dialog = ConfirmDialog()
                                val message =
                                    fragment.getString(R.string.account_center_alreadyEmailBoundAnotherUser)
                                dialog.contentText = message
                                ConfirmDialog.defaultContent = message
                                // The dialog's callback reaches the fragment through a
                                // DelegateInvoker built with kind 2.
                                val delegateInvoker = DelegateInvoker(fragment, 2)
                                dialog.callback = delegateInvoker
                                dialog.show(fragment.childFragmentManager, "")
                            } else {
                                val errorAction = ErrorDialogHelper.ErrorAction.BINDER
                                ErrorDialogHelper.handleError(activity, state, errorAction, false)
                            }
                        }
                        else -> {
                            activity.hideLoadingDialog()
                        }
                    }
                }
            }
        }
    }
}
