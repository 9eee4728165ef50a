/*
 * Reacts to the bind request's State updates for a BindPhoneFragment hosted by an
 * AccountBinderActivity. Loading shows the activity's loading dialog, and every other state hides
 * it. An error with status 11020 opens a BindResultDialog or a ConfirmDialog, chosen by
 * AccountConstants.useBindResultDialog(). Any other error goes to ErrorDialogHelper with the
 * BINDER action. Both dialogs are shown in the fragment's child fragment manager, and their
 * buttons use callback objects built from the fragment.
 */
package account.fragment

import androidx.lifecycle.Observer
import com.dratalor.accountui.ui.activity.AccountBinderActivity
import com.zhy.http.okhttp.model.State
import account.constants.AccountConstants
import account.ui.BindResultDialog
import account.ui.ConfirmDialog
import app.account.login.ErrorDialogHelper
import app.callbacks2.SwitchedPaintSupplier
import app.callbacks2.ValueDelegateInvoker
import com.pelnemex.account.base.R
import home.DialogOrToastAction

class BindStateObserver(val fragment: BindPhoneFragment) : Observer<State> {
    override fun onChanged(state: State) {
        // If the host is not an AccountBinderActivity, or the fragment is detached and activity is
        // null, the update is dropped and no loading dialog is shown or hidden.
        val activity = fragment.activity as? AccountBinderActivity ?: return
        when (state) {
            is State.Loading -> {
                activity.showLoadingDialog("", false)
            }
            is State.Error -> {
                activity.hideLoadingDialog()
                // Only this status gets a bind-specific dialog; every other error status takes the
                // helper path in the else branch.
                if (state.status == 11020) {
                    if (AccountConstants.useBindResultDialog()) {
                        BindResultDialog.bindFailedDefault = false
                        BindResultDialog.contentDefault = ""
                        // The static defaults are changed only around this construction and set
                        // back right after, so BindResultDialog instances created later see true
                        // and the bind-failed content again.
                        val dialog: BindResultDialog = BindResultDialog().bindFailed()
                        BindResultDialog.bindFailedDefault = true
                        BindResultDialog.contentDefault = AccountConstants.bindFailedContent
                        dialog.contentText(AccountConstants.bindFailedContent)
                            .onConfirm(SwitchedPaintSupplier(fragment, 2))
                            .onCancel(ValueDelegateInvoker(fragment, 4))
                            .show(fragment.childFragmentManager, "")
                    } else {
                        // All four static defaults are blanked before this dialog is created, and
                        // its content is then set from the string resource.
                        ConfirmDialog.defaultTitle = ""
                        ConfirmDialog.defaultSubtitle = ""
                        ConfirmDialog.defaultContent = ""
                        ConfirmDialog.defaultConfirmText = ""
                        ConfirmDialog()
                            .contentText(
                                fragment.getString(
                                    R.string.account_center_alreadyPhoneBoundAnotherUser
                                )
                            ).onConfirm(DialogOrToastAction(fragment, 2))
                            .show(fragment.childFragmentManager, "")
                    }
                } else {
                    ErrorDialogHelper.showErrorDialog(
                        activity,
                        state as State.Error,
                        ErrorDialogHelper.ErrorAction.BINDER
                    )
                }
            }
            else -> {
                activity.hideLoadingDialog()
            }
        }
    }
}
