/*
 * Handles confirm, cancel and password-toggle clicks chosen by the action code, casting target to
 * the class that code expects. Code 0 dismisses the conversion-failed dialog before finishing its
 * video activity. Code 1 dismisses a CancelableDialog and then notifies the listener's outer
 * callback. Both follow-up calls are skipped when null.
 */
package app.ui.dialog

import android.view.View
import app.action.AccountInputUtil
import app.dialog.CancelableDialog
import account.fragment.LoginPwdFragment

class DialogButtonListener(val target: View.OnCreateContextMenuListener, val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {

        when (action) {
            0 -> {
                (target as CutoutConvertFailedDialog).apply {
                    dismissAllowingStateLoss()
                    videoActivity?.finishWithResult()
                }
            }
            1 -> {
                (target as CancelableDialog).apply {
                    dismiss()
                    listener?.outer?.onCancelDialog()
                }
            }
            else -> {
                lia(target as LoginPwdFragment)
            }
        }
    }

    // Toggles the password visibility and the matching icon state
    private fun lia(target: LoginPwdFragment) {
        target.apply {
            // The icon is set from the state before toggling, so afterwards selected means the
            // password is shown.
            viewBinding.ivSetPwdIcon.isSelected = !AccountInputUtil.isPasswordVisible(viewBinding.etPassword)
            if (AccountInputUtil.isPasswordVisible(viewBinding.etPassword)) {
                AccountInputUtil.hidePassword(viewBinding.etPassword)
            } else {
                AccountInputUtil.showPassword(viewBinding.etPassword)
            }
        }
    }

}
