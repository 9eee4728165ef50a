/*
 * Toggles the password field of LoginFragment2 between shown and hidden. The icon's selected state
 * is set to the new state first: a hidden password makes it selected, then the password is shown.
 */
package account.login

import account.binding.EditTextUtils
import android.view.View

class PasswordVisibilityListener(private val fragment: LoginFragment2) : View.OnClickListener {
    override fun onClick(view: View) {
        val binding = fragment.viewBinding
        binding.ivSetPwdIcon.setSelected(!EditTextUtils.isPasswordShown(binding.etPassword))
        if (EditTextUtils.isPasswordShown(binding.etPassword)) {
            EditTextUtils.hidePassword(binding.etPassword)
        } else {
            EditTextUtils.showPassword(binding.etPassword)
        }
    }
}
