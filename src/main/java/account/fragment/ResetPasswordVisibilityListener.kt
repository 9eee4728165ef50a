/*
 * Flips the password field between shown and hidden, and marks the eye icon selected when the
 * password becomes shown.
 */
package account.fragment

import account.binding.EditTextUtils
import android.view.View

/** Toggles the visibility of a [ResetPasswordFragment]'s password. */
internal class ResetPasswordVisibilityListener(private val owner: ResetPasswordFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        with(owner) {
            with(viewBinding) {
                // The icon is set from the state before the toggle, so selected means the password
                // is now visible.
                ivSetPwdIcon.isSelected = !EditTextUtils.isPasswordShown(etPassword)
            }
            if (EditTextUtils.isPasswordShown(viewBinding.etPassword)) {
                EditTextUtils.hidePassword(viewBinding.etPassword)
            } else {
                EditTextUtils.showPassword(viewBinding.etPassword)
            }
        }
    }
}
